// Stand-in for the maps library's tile-overlay stub class.
package parcels;

public final class TileOverlayStub {
    public static final int MARKER = 0;
}
