// Stand-in for a library's one-slot holder (X).
package u;

public class k_2 {
    public Object X;
}
