// Stand-in for the maps plugin's map controller: disposed flag (k0) and its map view (b0).
package io.flutter.plugins.googlemaps;

import com.google.android.gms.maps.MapView;

public class j_2 {
    public boolean k0;
    public MapView b0;
}
