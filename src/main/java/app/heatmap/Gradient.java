/*
 * A gradient spec of colors paired with start points, plus a green-to-red default.
 */
package app.heatmap;

import app.dash.GradientSpec;

public class Gradient extends GradientSpec {
    /** Green from 0.2, red at 1. */
    public static final Gradient DEFAULT = new Gradient(new int[] {0xFF66E100, 0xFFFF0000}, new float[] {0.2f, 1f});

    public Gradient(int[] colors, float[] startPoints) {
        super(colors, startPoints);
    }
}
