/*
 * Holds a task completion source, created once per binding.
 */
package app.messaging;

import app.tasks.TaskCompletionSource;

public class ServiceBinding {
    public final TaskCompletionSource completion = new TaskCompletionSource();
}
