// Stand-in for the camera library's output-close listener (kind 1 or 2): a closed output is dropped
// from its processor's outputs.
package f0;

public final class d_2 implements l1.a_2 {
    public final int kind;
    public final Object processor;
    public final Object output;

    public d_2(int kind, Object processor, Object output) {
        this.kind = kind;
        this.processor = processor;
        this.output = output;
    }

    public void accept(Object event) {
        (kind == 1 ? ((j0.c_2) processor).e0 : ((k0.e_2) processor).e0).remove(output);
    }
}
