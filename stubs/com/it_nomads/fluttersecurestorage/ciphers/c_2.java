// Stand-in for the secure-storage plugin's cipher factory interface.
package com.it_nomads.fluttersecurestorage.ciphers;

public interface c_2 {
    a_2 a(android.content.Context context, securestorage.CipherOptions options) throws Exception;
}
