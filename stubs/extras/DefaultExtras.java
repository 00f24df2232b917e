// Stand-in for the lifecycle library's empty creation extras.
package extras;

public final class DefaultExtras {
    public static final DefaultExtras EMPTY = new DefaultExtras();
}
