// Stand-in for the maps library's tile overlay: the delegate behind it.
package mapmodel;

import parcels.TileOverlayDelegate;

public final class TileLayer {
    public final TileOverlayDelegate delegate;

    public TileLayer(TileOverlayDelegate delegate) {
        this.delegate = delegate;
    }
}
