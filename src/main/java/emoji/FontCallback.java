package emoji;

/** Hears whether the emoji font loaded. */
public interface FontCallback {
    void onLoaded(Object font);

    void onFailed(Throwable throwable);
}
