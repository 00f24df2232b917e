// Stand-in for a library's connection slot: f its record, e runs once set.
package gd;

public class g_2 {
    public f_2 f;
    public Runnable e;
}
