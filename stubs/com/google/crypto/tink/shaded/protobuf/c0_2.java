// Stand-in for the crypto library's shaded protobuf interface c0_2 (no members are called).
package com.google.crypto.tink.shaded.protobuf;

public interface c0_2 {
}
