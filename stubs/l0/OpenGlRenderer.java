// Stand-in for the camera library's GL renderer: display a, thread c, textures m, n, o.
package l0;

public abstract class OpenGlRenderer {
    public Object a;
    public Object c;
    public int m;
    public int n;
    public int o;

    public abstract void g(android.view.Surface output);
}
