package emoji;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.provider.FontRequest;

import fonts.FontResult;

import loading.Lock;

/** Finds the system's emoji font provider. */
public final class FontProviders {
    /** The loader of the first system provider of emoji fonts, or null when the device has none. */
    public static FontResult find(Context context) {
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(intent, 0)) {
            ProviderInfo provider = info.providerInfo;
            if (provider != null && provider.applicationInfo != null
                    && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                return new FontResult(new Lock(context,
                        new FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font")));
            }
        }
        return null;
    }
}
