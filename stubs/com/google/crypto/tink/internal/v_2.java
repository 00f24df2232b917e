// Stand-in for the library's key serializer interface.
package com.google.crypto.tink.internal;

public interface v_2 {
    h0_2 g(app.core.BaseKey key) throws java.security.GeneralSecurityException;
}
