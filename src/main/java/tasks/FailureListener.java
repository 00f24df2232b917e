package tasks;

// app.tasks.FailureListener under its install-failure name: onFailure delivers to onInstallFailure.
public interface FailureListener extends app.tasks.FailureListener {
    void onInstallFailure(Exception exception);

    @Override
    default void onFailure(Exception exception) {
        onInstallFailure(exception);
    }
}
