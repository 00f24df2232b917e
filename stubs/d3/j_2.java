// Stand-in for the browser library's session key holder.
package d3;

public class j_2 {
    public Object j0;
}
