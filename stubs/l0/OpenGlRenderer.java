// Stand-in for the camera library's GL renderer: display a, its GL thread, textures m, n, o.
package l0;

public abstract class OpenGlRenderer {
    public Object a;
    public Object glThread;
    public int m;
    public int n;
    public int o;

    public abstract void registerOutputSurface(android.view.Surface output);
}
