package media;

/** Hears that an audio track was released. */
public interface Callback2 {
    void onInvalid();
}
