/*
 * Maps a successful result to the next task; it may throw.
 */
package app.tasks;

public interface SuccessContinuation {
    TaskImpl then(Object result) throws Exception;
}
