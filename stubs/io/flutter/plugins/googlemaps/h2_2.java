// Stand-in for the maps plugin's tile provider: its controller and the tile's zoom.
package io.flutter.plugins.googlemaps;

public class h2_2 {
    public Object controller;
    public int zoom;
}
