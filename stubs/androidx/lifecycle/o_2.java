// Stand-in for the lifecycle library's state, in order; a(other) tells whether this is at least other.
package androidx.lifecycle;

public enum o_2 {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

    public boolean a(o_2 other) {
        return compareTo(other) >= 0;
    }
}
