package app.dash;

/** A color gradient: colors and the start point of each, from 0 to 1. */
public class GradientSpec {
    public final int[] colors;
    public final float[] startPoints;

    public GradientSpec(int[] colors, float[] startPoints) {
        this.colors = colors;
        this.startPoints = startPoints;
    }
}
