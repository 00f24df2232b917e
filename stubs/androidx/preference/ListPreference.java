// Stand-in for androidx.preference.ListPreference: the entry shown for the chosen value.
package androidx.preference;

import android.content.Context;

public class ListPreference extends Preference {
    public CharSequence[] entries;
    public CharSequence[] entryValues;
    public String value;

    public ListPreference(Context context) {
        super(context);
    }

    /**
     * Null entries throw on a match here; the library returns null.
     */
    public CharSequence getEntry() {
        for (int i = 0; value != null && entryValues != null && i < entryValues.length; i++) {
            if (value.equals(entryValues[i].toString())) {
                return entries[i];
            }
        }
        return null;
    }
}
