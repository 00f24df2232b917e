package app.core;

import proto.KeyTemplateBuilder;
import proto.KeyTemplateProto;

/** Encodes key parameters as the bytes of a key template. */
public final class TemplateEncoder {

    public static byte[] encode(aead.DekParams parameters) {
        KeyTemplateBuilder builder = KeyTemplateProto.newBuilder();
        builder.setTypeUrl(parameters.typeUrl);
        builder.setValue(parameters.value);
        builder.setOutputPrefix(parameters.outputPrefix);
        return ((KeyTemplateProto) builder.b()).f();
    }
}
