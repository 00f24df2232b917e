package fonts;

/** A found font provider, with the loader that fetches its font. */
public final class FontResult {
    public final Object loader;

    public FontResult(Object loader) {
        this.loader = loader;
    }
}
