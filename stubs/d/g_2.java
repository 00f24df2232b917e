// Stand-in for the sign-in library's loader callbacks.
package d;

public final class g_2 {
    public final y manager;
    public final Object activity;

    public g_2(y manager, Object activity) {
        this.manager = manager;
        this.activity = activity;
    }
}
