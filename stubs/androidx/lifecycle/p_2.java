// Stand-in for the lifecycle library's Lifecycle.
package androidx.lifecycle;

public class p_2 {
}
