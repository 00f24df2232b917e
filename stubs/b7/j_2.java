// Stand-in for a maps library's lifecycle delegate holder: the created delegate (b) or the state saved before it (c).
package b7;

public class j_2 {
    public Object b;
    public Object c;
}
