// Stand-in for the lifecycle library's mutable live data.
package androidx.lifecycle;

public class c0_2 {
}
