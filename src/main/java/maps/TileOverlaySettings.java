package maps;

/**
 * The options of one tile overlay.
 */
public class TileOverlaySettings {
    public float zIndex;
    public float transparency;
    public boolean fadeIn;
    public boolean visible;
}
