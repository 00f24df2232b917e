package app.tasks;

public abstract class Task {
    public abstract boolean isSuccessful();

    public abstract Object getResult();
}
