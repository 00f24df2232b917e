// Stand-in for the library's parameters serializer interface.
package com.google.crypto.tink.internal;

public interface d_2 {
    i0_2 e(primitives.KeyParameters parameters) throws java.security.GeneralSecurityException;
}
