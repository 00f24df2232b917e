package securestorage;

/** The secure-storage plugin's callback for an authenticated operation. */
public interface ResultCallback {
    void onAuthResult(Object result);

    void onFailure(Exception error);
}
