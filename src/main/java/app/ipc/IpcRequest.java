package app.ipc;

import app.dispatch.RequestException;
import app.tasks.TaskCompletionSource;

// One request to the service, answered through its task.
public class IpcRequest {
    public final int id;
    public final TaskCompletionSource source = new TaskCompletionSource();

    public IpcRequest(int id) {
        this.id = id;
    }

    public void fail(RequestException error) {
        source.setException(error);
    }
}
