package app.camera.internal;

/**
 * Holds a {@link Target}.
 */
public final class SessionHolder {

    /**
     * Final, so it is fixed at construction and never replaced.
     */
    public final Target target;

    public SessionHolder(Target target) {
        this.target = target;
    }
}
