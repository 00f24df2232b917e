// Stand-in for the maps plugin's heatmap options sink.
package io.flutter.plugins.googlemaps;

import app.dash.GradientSpec;
import java.util.ArrayList;

public interface s_2 {
    void d(int radius);

    void F(double opacity);

    void A(double maxIntensity);

    void s(ArrayList points);

    void x(GradientSpec gradient);
}
