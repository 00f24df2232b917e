// Stand-in for the library's parameters parser interface.
package com.google.crypto.tink.internal;

public interface x_2 {
    primitives.KeyParameters b(i0_2 serialization) throws java.security.GeneralSecurityException;
}
