// Stand-in for the barcode library's protobuf output stream: the encoded size of a field tag.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public class t0_2 {
    // The tag (field number << 3) is a varint of 7 bits per byte.
    public static int r(int fieldNumber) {
        int tag = fieldNumber << 3;
        int size = 1;
        while ((tag & ~0x7F) != 0) {
            tag >>>= 7;
            size++;
        }
        return size;
    }
}
