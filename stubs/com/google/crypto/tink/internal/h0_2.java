// Stand-in for the library's proto key serialization: type URL, key bytes, material type, output prefix, id.
package com.google.crypto.tink.internal;

import proto.KeyMaterial;
import proto.OutputPrefix;

public final class h0_2 implements k0_2 {
    public String X;
    public KeyMaterial Y;
    public byte[] Z;
    public OutputPrefix b0;
    public Integer c0;

    public static h0_2 a(String typeUrl, byte[] value, KeyMaterial material, OutputPrefix prefix, Integer idRequirement) {
        h0_2 serialization = new h0_2();
        serialization.X = typeUrl;
        serialization.Z = value;
        serialization.Y = material;
        serialization.b0 = prefix;
        serialization.c0 = idRequirement;
        return serialization;
    }
}
