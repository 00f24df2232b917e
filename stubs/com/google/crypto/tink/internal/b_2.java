// Stand-in for the library's key-manager registry: finds the manager registered for a key type URL.
package com.google.crypto.tink.internal;

import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class b_2 {
    public static final b_2 d = new b_2();

    /** Builds a primitive from a key's serialized bytes. */
    public interface Manager {
        Object a(byte[] key) throws GeneralSecurityException;
    }

    public final Map<String, Manager> managers = new ConcurrentHashMap<>();

    public Manager a(Class<?> primitive, String typeUrl) throws GeneralSecurityException {
        Manager manager = managers.get(typeUrl);
        if (manager == null) {
            throw new GeneralSecurityException("No key manager found for key type " + typeUrl + " and primitive " + primitive.getName());
        }
        return manager;
    }
}
