package strings;

import android.content.Context;

import java.util.Locale;

/**
 * Answers the engine's localization requests from the app's resources.
 */
public class LocalizationPlugin {
    public final Context context;

    public LocalizationPlugin(Context context) {
        this.context = context;
    }

    /** "fr-CA" or "fr_CA" gives the locale for French in Canada. */
    public static Locale localeFromString(String localeString) {
        return Locale.forLanguageTag(localeString.replace('_', '-'));
    }
}
