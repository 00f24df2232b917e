// Stand-in for the library's key serialization interface.
package com.google.crypto.tink.internal;

public interface k0_2 {
}
