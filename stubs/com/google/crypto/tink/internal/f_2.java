// Stand-in for the library's primitive constructor interface.
package com.google.crypto.tink.internal;

public interface f_2 {
    Object f(app.core.BaseKey key) throws java.security.GeneralSecurityException;
}
