package tasks;

/** Completes a task with its result. */
public class TaskSource {
    public boolean complete;
    public Object result;

    public void setResult(Object result) {
        this.result = result;
        complete = true;
    }
}
