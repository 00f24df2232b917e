/*
 * Picks a localized string for a status code: code 18 gets the updating text, and every other code
 * gets the unknown-issue text.
 */
package app.common;

import android.content.Context;

import com.waddini.R;

public final class ErrorMessages {
    public static String messageFor(Context context, int code) {
        return context.getString(code == 18 ? R.string.common_google_play_services_updating_text : R.string.common_google_play_services_unknown_issue);
    }
}
