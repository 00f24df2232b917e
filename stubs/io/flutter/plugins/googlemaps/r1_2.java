// Stand-in for the maps plugin's tile point.
package io.flutter.plugins.googlemaps;

public class r1_2 implements java.io.Serializable {
}
