// Stand-in for the maps library's map view: its lifecycle delegate holder (a0).
package com.google.android.gms.maps;

public class MapView {
    public b7.j_2 a0;
}
