package fragments;

/** Hears that a fragment's transition completed. */
public interface TransitionCallback {
    void complete(FragmentHolder holder);
}
