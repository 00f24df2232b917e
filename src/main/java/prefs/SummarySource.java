/*
 * Given a preference, supplies the summary text to show for it.
 */
package prefs;

import androidx.preference.Preference;

public interface SummarySource {
    CharSequence getSummary(Preference preference);
}
