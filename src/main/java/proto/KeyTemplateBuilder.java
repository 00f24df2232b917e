/*
 * Sets the three fields of a KeyTemplateProto, which the inherited w_2 builder gets from the
 * KeyTemplateProto::new supplier. Each setter makes its inherited call before it casts and writes
 * the field.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.w_2;

/** Builds a KeyTemplateProto. */
public final class KeyTemplateBuilder extends w_2 {

    public KeyTemplateBuilder() {
        super(KeyTemplateProto::new);
    }

    public void setTypeUrl(String typeUrl) {
        e();
        ((KeyTemplateProto) Y).typeUrl = typeUrl;
    }

    public void setValue(byte[] value) {
        e();
        ((KeyTemplateProto) Y).value = value;
    }

    public void setOutputPrefix(OutputPrefix outputPrefix) {
        e();
        ((KeyTemplateProto) Y).outputPrefix = outputPrefix;
    }
}
