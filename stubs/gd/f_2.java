// Stand-in for a library's connection record: b starts it, a holds its connection, a() gives its key.
package gd;

public abstract class f_2 {
    public Runnable b;
    public com.google.crypto.tink.internal.i0_2 a;

    public abstract Object a();
}
