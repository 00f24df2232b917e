/*
 * Is told when a task has completed.
 */
package app.tasks;

public interface CompleteListener {
    void onComplete(Task task);
}
