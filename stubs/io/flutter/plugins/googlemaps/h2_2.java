// Stand-in for the maps plugin's tile provider: its API holder f and overlay index c.
package io.flutter.plugins.googlemaps;

public class h2_2 {
    public Object f;
    public int c;
}
