package app.tasks;

/** Told when the task it listens to is canceled. */
public interface TaskCallback {
    void onCanceled();
}
