// Stand-in for the browser library's session: f0 = pending, d(uri) opens, c(done) ends.
package e3;

public abstract class b_2 {
    public boolean f0;

    public abstract void d(android.net.Uri uri);

    public abstract void c(boolean done);
}
