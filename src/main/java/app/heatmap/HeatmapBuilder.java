/*
 * Mutable heatmap settings: radius, opacity, maximum intensity, points and gradient.
 */
package app.heatmap;

import app.dash.GradientSpec;
import java.util.ArrayList;

public class HeatmapBuilder {
    public int radius;
    public double opacity;
    public double maxIntensity;
    public ArrayList points;
    public GradientSpec gradient;
}
