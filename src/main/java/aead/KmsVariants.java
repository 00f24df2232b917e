package aead;

import java.security.GeneralSecurityException;

import proto.OutputPrefix;

/** The variant of a KMS AEAD key: TINK keys carry their id in a prefix, NO_PREFIX keys carry none. */
public enum KmsVariants {
    TINK, NO_PREFIX;

    public static KmsVariants fromOutputPrefix(OutputPrefix prefix) throws GeneralSecurityException {
        switch (prefix) {
            case TINK:
                return TINK;
            case RAW:
                return NO_PREFIX;
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefix);
        }
    }

    public static OutputPrefix toOutputPrefix(KmsVariants variant) {
        return variant == TINK ? OutputPrefix.TINK : OutputPrefix.RAW;
    }
}
