/*
 * Reads saved sign-in data from a fixed shared-preferences file through a lazily created
 * singleton. Looking up the default account takes two reads: first the stored account id, then the
 * entry keyed by that id.
 */
package app.channel;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import java.util.concurrent.locks.ReentrantLock;

/** The saved sign-in state, in the app's shared preferences, guarded by one lock. */
public class SignInStorage {
    private static final ReentrantLock instanceLock = new ReentrantLock();
    private static SignInStorage instance;
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences preferences;

    SignInStorage(Context context) {
        preferences = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static SignInStorage getInstance(Context context) {
        instanceLock.lock();
        try {
            if (instance == null) {
                // Holding the application context keeps the long-lived singleton from keeping a
                // caller's activity alive; instanceLock ensures only one instance is created.
                instance = new SignInStorage(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    public static String buildKey(String prefix, String id) {
        // For example, prefix googleSignInAccount and id 42 give googleSignInAccount:42.
        return prefix + ":" + id;
    }

    /** The default account's stored JSON, or null. */
    public String getSavedDefaultAccount() {
        String id = retrieve("defaultGoogleSignInAccount");
        // A missing or empty id skips the second read and returns null.
        return TextUtils.isEmpty(id) ? null : retrieve(buildKey("googleSignInAccount", id));
    }

    public String retrieve(String key) {
        lock.lock();
        try {
            return preferences.getString(key, null);
        } finally {
            lock.unlock();
        }
    }
}
