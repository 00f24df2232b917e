// Stand-in for the camera library's output-close listener (kind 1 or 2): a closed output is dropped
// from its processor's outputs.
package f0;

public final class OutputCloseListener implements l1.Consumer {
    public final int kind;
    public final Object processor;
    public final Object output;

    public OutputCloseListener(int kind, Object processor, Object output) {
        this.kind = kind;
        this.processor = processor;
        this.output = output;
    }

    public void accept(Object event) {
        (kind == 1 ? ((j0.SurfaceProcessor) processor).outputSurfaces : ((k0.DualSurfaceProcessor) processor).outputSurfaces).remove(output);
    }
}
