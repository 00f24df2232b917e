// Stand-in for the engine's platform-view display modes.
package platform;

public enum DisplayMode {
    HYBRID_ONLY,
    TEXTURE_WITH_VIRTUAL_FALLBACK,
    TEXTURE_WITH_HYBRID_FALLBACK
}
