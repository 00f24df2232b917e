package securestorage;

/** The secure-storage plugin's callback for an authenticated operation. */
public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Exception error);
}
