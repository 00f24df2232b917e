package app.core;

public abstract class Utf8Utils {
    // UTF-8 continuation bytes (0x80..0xBF) are -128..-65 as signed bytes.
    public static boolean isNotContinuation(byte b) {
        // True for ASCII and lead bytes, false for continuation bytes.
        return b > -65;
    }
}
