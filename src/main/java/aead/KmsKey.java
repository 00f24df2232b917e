package aead;

import com.google.crypto.tink.internal.t_2;

import java.security.GeneralSecurityException;

/** A key held by a remote key service. */
public final class KmsKey extends app.core.BaseKey {
    public KmsParams parameters;

    /** A TINK key needs an id and gets the prefix 0x01 and the id; a NO_PREFIX key has no id and no prefix. */
    public static KmsKey create(KmsParams parameters, Integer idRequirement) throws GeneralSecurityException {
        boolean tink = parameters.variant == KmsVariants.TINK;
        if (tink == (idRequirement == null)) {
            throw new GeneralSecurityException("For given Variant " + parameters.variant + " the value of idRequirement must be "
                    + (tink ? "non-null" : "null"));
        }
        KmsKey key = new KmsKey();
        key.parameters = parameters;
        key.idRequirement = idRequirement;
        key.outputPrefix = tink ? t_2.b(idRequirement) : t_2.a;
        return key;
    }
}
