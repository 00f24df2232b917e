package streaming;

/** Wraps the owner whose state is a {@link StreamState}. */
public class Wrapper {
    public final Owner owner = new Owner();

    public static final class Owner {
        public Object state;
    }
}
