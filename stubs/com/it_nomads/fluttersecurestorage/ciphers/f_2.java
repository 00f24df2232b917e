// Stand-in for one of the secure-storage plugin's ciphers: it keeps the context and options it is made with.
package com.it_nomads.fluttersecurestorage.ciphers;

public final class f_2 implements a_2 {
    public final android.content.Context context;
    public final securestorage.CipherOptions options;

    public f_2(android.content.Context context, securestorage.CipherOptions options) {
        this.context = context;
        this.options = options;
    }
}
