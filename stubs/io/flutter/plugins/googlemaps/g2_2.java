// Stand-in for the maps plugin's tile-overlay options sink.
package io.flutter.plugins.googlemaps;

public interface g2_2 {
    void a(float zIndex);

    void d(float transparency);

    void g(boolean fadeIn);

    void setVisible(boolean visible);
}
