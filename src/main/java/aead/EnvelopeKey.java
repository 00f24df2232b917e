package aead;

/** An envelope AEAD key. */
public final class EnvelopeKey extends app.core.BaseKey {
    public EnvelopeParams parameters;
}
