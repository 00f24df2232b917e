package loading;

import emoji.FontCallback;

/** Loads a font and tells the callback. */
public interface FontLoader {
    void load(FontCallback callback);
}
