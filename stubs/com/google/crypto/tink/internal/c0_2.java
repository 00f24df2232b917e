// Stand-in for the library's key parser interface.
package com.google.crypto.tink.internal;

public interface c0_2 {
    app.core.BaseKey c(k0_2 serialization) throws java.security.GeneralSecurityException;
}
