// Stand-in for the maps library's tile-overlay delegate interface.
package parcels;

public interface TileOverlayDelegate extends android.os.IInterface {
}
