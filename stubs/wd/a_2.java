// Stand-in for the engine's Dart entrypoint: bundle path (a), library (b, none) and function name (c).
package wd;

public class a_2 {
    public final String a;
    public final String b;
    public final String c;

    public a_2(String bundlePath, String function) {
        a = bundlePath;
        b = null;
        c = function;
    }
}
