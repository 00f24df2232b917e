// Stand-in for the lifecycle library's lifecycle owner.
package androidx.lifecycle;

public interface u_2 {
    p_2 h();
}
