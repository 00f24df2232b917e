package app.tasks;

public class TaskImpl extends Task {
    public boolean complete;
    public Object result;
    public Exception exception;

    public synchronized void setResult(Object result) {
        this.result = result;
        complete = true;
    }

    public synchronized void setException(Exception exception) {
        this.exception = exception;
        complete = true;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    @Override
    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }
}
