// Stand-in for the maps plugin's heatmap options sink.
package io.flutter.plugins.googlemaps;

import app.dash.GradientSpec;
import java.util.ArrayList;

public interface HeatmapOptionsSink {
    void setRadius(int radius);

    void setOpacity(double opacity);

    void setMaxIntensity(double maxIntensity);

    void setPoints(ArrayList points);

    void setGradient(GradientSpec gradient);
}
