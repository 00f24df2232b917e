// Stand-in for a library's lock holder: a = monitor, b() runs under it.
package g3;

public abstract class f_2 {
    public final Object a = new Object();

    public abstract void b();
}
