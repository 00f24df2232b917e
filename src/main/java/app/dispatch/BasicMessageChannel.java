package app.dispatch;

import android.content.Context;

import securestorage.CipherOptions;

/**
 * A multi-role name: a secure-storage cipher made with (Context, CipherOptions), which keeps
 * them in first and second. DispatchAdapter also names its event channel so.
 */
public class BasicMessageChannel implements com.it_nomads.fluttersecurestorage.ciphers.a_2 {
    public Object first;
    public Object second;

    public BasicMessageChannel(Context context, CipherOptions options) {
        this.first = context;
        this.second = options;
    }
}
