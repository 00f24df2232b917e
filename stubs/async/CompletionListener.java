// Stand-in for the services library's task-completion listener.
package async;

public interface CompletionListener {
    void onComplete(TaskResult task);
}
