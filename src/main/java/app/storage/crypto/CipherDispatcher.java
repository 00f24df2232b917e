/*
 * Gathers many small, unrelated operations into one final class. The constructor stores an int
 * kind, and five of the interface methods switch on it to choose what to build or return: a
 * storage cipher, a list, database or player query result, a one-element media extractor array, or
 * a key serialization. The method f also switches on kind and returns an AEAD primitive built from
 * a typed key. The methods b, c and e convert between KMS AEAD parameters or keys and their
 * protobuf template or key serializations without looking at kind. No state is shared beyond kind,
 * which is set once.
 */
package app.storage.crypto;

import app.core.BaseKey;
import app.dispatch.BasicMessageChannel;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.crypto.tink.internal.c0_2;
import com.google.crypto.tink.internal.h0_2;
import com.google.crypto.tink.internal.i0_2;
import com.google.crypto.tink.internal.k0_2;
import com.google.crypto.tink.internal.v_2;
import com.google.crypto.tink.internal.x_2;
import com.google.crypto.tink.shaded.protobuf.g0_2;
import com.google.crypto.tink.shaded.protobuf.w_2;

import aead.KmsKey;
import aead.KmsParams;
import aead.KmsVariants;

import app.core.TemplateEncoder;

import java.security.GeneralSecurityException;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import proto.KeyMaterial;
import proto.KeyTemplateBuilder;
import proto.KeyTemplateProto;
import proto.KmsAeadKeyFormatProto;
import proto.KmsAeadKeyProto;
import proto.OutputPrefix;

import transport.ContextBuilder;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

// One class for many small implementations; kind selects what each interface method does.
public final class CipherDispatcher implements app.function.Transform, extractor.ExtractorProvider, storage.QueryFunction,
        com.google.crypto.tink.internal.f_2, com.it_nomads.fluttersecurestorage.ciphers.c_2,
        com.it_nomads.fluttersecurestorage.ciphers.j_2, c0_2, x_2, v_2, com.google.crypto.tink.internal.d_2 {

    /**
     * Fixed at construction. A value that no case lists reaches the default branch of each
     * switching method, so the same instance gives a default answer for every interface it does
     * not target.
     */
    public final int kind;

    public CipherDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 12 and 13 pick their own storage cipher class. Every other kind gets the default
     * cipher built from the same context and options.
     */
    @Override
    public com.it_nomads.fluttersecurestorage.ciphers.a_2 a(final Context ctx, final securestorage.CipherOptions opts) throws Exception {
        switch (kind) {
            case 12:
                return new BasicMessageChannel(ctx, opts);
            case 13:
                return new com.it_nomads.fluttersecurestorage.ciphers.f_2(ctx, opts);
            default:
                return new com.it_nomads.fluttersecurestorage.ciphers.e_2(ctx, opts);
        }
    }

    @Override
    public Object apply(final Object arg) {
        switch (kind) {
            case 0:
                // The argument must be a values.Wrapper or the cast fails. Its value field becomes
                // the single element of an immutable list.
                return ImmutableList.of(((values.Wrapper) arg).value);
            case 8:
                {
                    // Transport contexts that still have stored events
                    final Cursor c = ((SQLiteDatabase) arg).rawQuery(
                            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            new String[0]);
                    // The cursor is closed in finally, so it is released even if reading a row or
                    // building a header throws.
                    try {
                        final ArrayList list = new ArrayList();
                        // One header is built per distinct context row. Columns are read by their
                        // position in the SELECT (1 backend name, 2 priority, 3 extras), and
                        // column 0, the id, is never read.
                        while (c.moveToNext()) {
                            final ContextBuilder builder = events.Header.builder();
                            builder.setBackendName(c.getString(1));
                            builder.priority = priorities.PriorityCodec.fromValue(c.getInt(2));
                            // A null extras column stays null rather than being decoded.
                            final String extras = c.getString(3);
                            builder.extras = ((extras == null) ? null : Base64.decode(extras, Base64.DEFAULT));
                            list.add(builder.build());
                        }
                        // When no context has events, the loop never runs and an empty list is
                        // returned, not null.
                        return list;
                    } finally {
                        c.close();
                    }
                }
            case 9:
                // Returns true when the cursor holds at least one row. The cursor is neither moved
                // nor closed here, so the caller still owns it.
                return ((Cursor) arg).getCount() > 0;
            default:
                {
                    // Calls verifyThread before touching the player's state. It then copies the
                    // items that pass the filter into an immutable list, so later changes to
                    // state.items do not alter the returned list.
                    final player.PlayerCore core = (player.PlayerCore) arg;
                    core.verifyThread();
                    return ImmutableList.copyOf(Iterables.filter(core.state.items, new filters.IndexedFilter(21)));
                }
        }
    }

    /**
     * Reads the template from the serialization and requires the KmsAeadKey type URL. It decodes
     * the template value as a KmsAeadKeyFormat, then combines the key URI with the variant mapped
     * from the template's output prefix into KmsParams.
     */
    @Override
    public primitives.KeyParameters b(final i0_2 serialization) throws GeneralSecurityException {
        final KeyTemplateProto template = (KeyTemplateProto) serialization.Z;
        // A wrong URL raises IllegalArgumentException, which is unchecked, so callers that catch
        // only GeneralSecurityException will not see it.
        if (!template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseParameters: "
                    + template.getTypeUrl());
        }
        KmsAeadKeyFormatProto format;
        try {
            format = KmsAeadKeyFormatProto.parseFrom(template.getValue(), com.google.crypto.tink.shaded.protobuf.o_2.a());
        } catch (g0_2 cause) {
            throw new GeneralSecurityException("Parsing KmsAeadKeyFormat failed: ", cause);
        }
        return new KmsParams(format.getKeyUri(), KmsVariants.fromOutputPrefix(template.getOutputPrefix()));
    }

    /**
     * Checks the type URL, decodes the key bytes as a KmsAeadKeyProto and accepts only version 0.
     * It builds a KmsKey from the key URI in the proto params, the variant mapped from the
     * serialization's output prefix, and its id requirement.
     */
    @Override
    public BaseKey c(final k0_2 serialization) throws GeneralSecurityException {
        final h0_2 keySerialization = (h0_2) serialization;
        if (!keySerialization.X.equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseKey");
        }
        try {
            final KmsAeadKeyProto keyProto = KmsAeadKeyProto.parseFrom(keySerialization.Z, com.google.crypto.tink.shaded.protobuf.o_2.a());
            // This throw sits inside the try, but the catch handles only the parse exception, so
            // the version error propagates unwrapped.
            if (keyProto.getVersion() != 0) {
                throw new GeneralSecurityException("KmsAeadKey are only accepted with version 0, got " + keyProto);
            }
            return KmsKey.create(new KmsParams(keyProto.getParams().getKeyUri(), KmsVariants.fromOutputPrefix(keySerialization.b0)),
                    keySerialization.c0);
        } catch (g0_2 cause) {
            throw new GeneralSecurityException("Parsing KmsAeadKey failed: ", cause);
        }
    }

    @Override
    public extractor.MediaExtractor[] createExtractors() {
        switch (kind) {
            case 1:
                return new extractor.MediaExtractor[] {
                    new amr.AmrReader()
                };

            case 2:
                return new extractor.MediaExtractor[] {
                    new flac.FlacReader()
                };

            case 3:
                return new extractor.MediaExtractor[] {
                    new ts.Ac3Reader()
                };

            case 4:
                return new extractor.MediaExtractor[] {
                    new ts.Ac4Reader()
                };

            case 5:
                return new extractor.MediaExtractor[] {
                    new ts.AdtsReader(0)
                };

            case 6:
                return new extractor.MediaExtractor[] {
                    new ts.PsReader()
                };

            case 7:
                {
                    // The adjuster and factory are created per call, so TS readers from separate
                    // calls share no timing or factory state.
                    final timing.TimestampAdjust timestampAdjust = new timing.TimestampAdjust(0L);
                    final ts.PayloadReaderFactory readerFactory = new ts.PayloadReaderFactory(0, ImmutableList.of());
                    return new extractor.MediaExtractor[] {
                        new ts.TsReader(1, 1, text.SubtitleParsers.UNSUPPORTED, timestampAdjust, readerFactory)
                    };
                }

            default:
                return new extractor.MediaExtractor[] {
                    new wav.WavReader()
                };
        }
    }

    @Override
    public i0_2 e(final primitives.KeyParameters parameters) throws GeneralSecurityException {
        final KmsParams kmsParams = (KmsParams) parameters;
        final KeyTemplateBuilder builder = KeyTemplateProto.newBuilder();
        builder.setTypeUrl("type.googleapis.com/google.crypto.tink.KmsAeadKey");
        final w_2 formatBuilder = KmsAeadKeyFormatProto.newBuilder();
        final String keyUri = kmsParams.keyUri;
        formatBuilder.e();
        KmsAeadKeyFormatProto.setKeyUri((KmsAeadKeyFormatProto) formatBuilder.Y, keyUri);
        builder.setValue(((KmsAeadKeyFormatProto) formatBuilder.b()).f());
        builder.setOutputPrefix(KmsVariants.toOutputPrefix(kmsParams.variant));
        return i0_2.k((KeyTemplateProto) builder.b());
    }

    @Override
    public Object f(final BaseKey key) throws GeneralSecurityException {
        switch (kind) {
            case 18:
                {
                    // A primitive is looked up for AeadPrimitive and the serialization's type URL,
                    // then built from its key bytes. The output prefix type decides the prefix:
                    // RAW uses one fixed value, LEGACY and CRUNCHY share a form built from the id
                    // requirement, and TINK uses a different form.
                    final h0_2 serialization = ((com.google.crypto.tink.internal.j_2) key).a;
                    com.google.crypto.tink.internal.j_2.d(serialization);
                    final Integer idRequirement = serialization.c0;
                    final primitives.AeadPrimitive primitive = (primitives.AeadPrimitive) com.google.crypto.tink.internal.b_2.d
                            .a(primitives.AeadPrimitive.class, serialization.X).a(serialization.Z);
                    final OutputPrefix prefixType = serialization.b0;
                    byte[] prefix;
                    switch (prefixType) {
                        case RAW:
                            prefix = com.google.crypto.tink.internal.t_2.a.toByteArray();
                            break;
                        case LEGACY:
                        case CRUNCHY:
                            prefix = com.google.crypto.tink.internal.t_2.a(idRequirement).toByteArray();
                            break;
                        case TINK:
                            prefix = com.google.crypto.tink.internal.t_2.b(idRequirement).toByteArray();
                            break;
                        default:
                            // Any other prefix type is rejected instead of falling back to an
                            // empty prefix.
                            throw new GeneralSecurityException("unknown output prefix type " + prefixType);
                    }
                    return new ciphers.AeadWrapper(primitive, prefix);
                }
            case 19:
                {
                    // Builds encrypt-then-MAC from two separate keys. A CTR cipher uses the AES
                    // key and the configured IV size, and an HMAC uses the HMAC key truncated to
                    // tagSize bytes. The combiner receives the same tagSize and the key's output
                    // prefix.
                    final aead.CtrHmacKey ctrHmacKey = (aead.CtrHmacKey) key;
                    final byte[] aesKey = ctrHmacKey.aesKey.material.toByteArray();
                    final aead.CtrHmacParams params = ctrHmacKey.parameters;
                    final jce.CtrCipher cipher = new jce.CtrCipher(aesKey, params.ivSize);
                    // For example, if hashType prints as SHA256, the JCA algorithm name becomes
                    // HMACSHA256.
                    final String algorithm = "HMAC" + params.hashType;
                    final byte[] hmacKey = ctrHmacKey.hmacKey.material.toByteArray();
                    final SecretKeySpec spec = new SecretKeySpec(hmacKey, "HMAC");
                    final jce.HmacEngine hmac = new jce.HmacEngine(algorithm, spec);
                    final int tagSize = params.tagSize;
                    final jce.TruncatedMac mac = new jce.TruncatedMac(hmac, tagSize);
                    final byte[] prefix = ctrHmacKey.outputPrefix.toByteArray();
                    return new jce.EncryptThenMac(cipher, mac, tagSize, prefix);
                }
            case 20:
                {
                    final aead.EaxKey eaxKey = (aead.EaxKey) key;
                    // The FIPS check runs before any parameter is read, so in FIPS mode every EAX
                    // key is refused, whatever its sizes.
                    if (!jce.EaxAead.FIPS.isCompatible()) {
                        throw new GeneralSecurityException("Can not use AES-EAX in FIPS-mode.");
                    }
                    final aead.EaxParams params = eaxKey.parameters;
                    // Only a 16-byte tag is accepted, while the IV size is passed through without
                    // a check.
                    if (params.tagSize != 16) {
                        throw new GeneralSecurityException("AesEaxJce only supports 16 byte tag size, not " + params.tagSize);
                    }
                    final byte[] keyBytes = eaxKey.keyBytes.material.toByteArray();
                    final int ivSize = params.ivSize;
                    final byte[] prefix = eaxKey.outputPrefix.toByteArray();
                    return new jce.EaxAead(ivSize, keyBytes, prefix);
                }
            case 21:
                {
                    final aead.GcmKey gcmKey = (aead.GcmKey) key;
                    final aead.GcmParams params = gcmKey.parameters;
                    final int ivSize = params.ivSize;
                    final int tagSize = params.tagSize;
                    // Only a 12-byte IV with a 16-byte tag is accepted. For example, ivSize 16
                    // fails here before any key bytes are copied.
                    if (ivSize != 12) {
                        throw new GeneralSecurityException("Expected IV Size 12, got " + params.ivSize);
                    }
                    if (tagSize != 16) {
                        throw new GeneralSecurityException("Expected tag Size 16, got " + tagSize);
                    }
                    final byte[] keyBytes = gcmKey.keyBytes.material.toByteArray();
                    // Unlike the other branches, the output prefix is passed as the object itself
                    // rather than as a byte array.
                    return new jce.GcmAead(keyBytes, gcmKey.outputPrefix);
                }
            case 22:
                {
                    final aead.GcmSivKey gcmSivKey = (aead.GcmSivKey) key;
                    final ciphers.CipherSource cipherSource = new ciphers.CipherSource(6);
                    // A missing platform GCM-SIV cipher raises IllegalStateException, not
                    // GeneralSecurityException.
                    if (!ciphers.GcmSivAead.isSupported(ciphers.CipherSource.newCipher())) {
                        throw new IllegalStateException("Cipher does not implement AES GCM SIV.");
                    }
                    final byte[] keyBytes = gcmSivKey.keyBytes.material.toByteArray();
                    final byte[] prefix = gcmSivKey.outputPrefix.toByteArray();
                    return new ciphers.GcmSivAead(keyBytes, prefix, cipherSource);
                }
            case 23:
                {
                    final aead.ChaChaKey chaChaKey = (aead.ChaChaKey) key;
                    try {
                        // The first getCipher call only probes availability. If it throws, the
                        // fallback wrapper is returned. Otherwise getCipher is called again, and
                        // its provider is used for the platform implementation.
                        ciphers.ChaChaAead.getCipher();
                    } catch (GeneralSecurityException unavailable) {
                        // No usable platform cipher: use the fallback implementation
                        final byte[] keyBytes = chaChaKey.keyBytes.material.toByteArray();
                        final byte[] prefix = chaChaKey.outputPrefix.toByteArray();
                        return new ciphers.AeadWrapper(2, keyBytes, prefix);
                    }
                    final Cipher cipher = ciphers.ChaChaAead.getCipher();
                    final byte[] keyBytes = chaChaKey.keyBytes.material.toByteArray();
                    final byte[] prefix = chaChaKey.outputPrefix.toByteArray();
                    return new ciphers.ChaChaAead(keyBytes, prefix, cipher.getProvider());
                }
            case 24:
                {
                    final KmsKey kmsKey = (KmsKey) key;
                    // The KMS client is chosen by the key URI and then asked for the remote AEAD
                    // under that same URI.
                    final kms.RemoteAead remote = primitives.KmsClients.forUri(kmsKey.parameters.keyUri).getAead(kmsKey.parameters.keyUri);
                    final byte[] prefix = kmsKey.outputPrefix.toByteArray();
                    return new ciphers.AeadWrapper(remote, prefix);
                }
            default:
                {
                    // The DEK parameters are encoded to template bytes and parsed back as a
                    // KeyTemplateProto. EnvelopeAead then receives that template together with the
                    // remote AEAD obtained for the KEK URI, and the result is wrapped with the
                    // key's output prefix.
                    final aead.EnvelopeKey envelopeKey = (aead.EnvelopeKey) key;
                    final aead.EnvelopeParams params = envelopeKey.parameters;
                    final String kekUri = params.kekUri;
                    final aead.DekParams dekParams = params.dekParameters;
                    final kms.RemoteAead remote = primitives.KmsClients.forUri(kekUri).getAead(kekUri);
                    KeyTemplateProto dekTemplate;
                    try {
                        // This parseFrom does not declare the checked parse exception
                        if (false) {
                            throw (g0_2) null;
                        }
                        dekTemplate = KeyTemplateProto.parseFrom(TemplateEncoder.encode(dekParams),
                                com.google.crypto.tink.shaded.protobuf.o_2.a());
                    } catch (g0_2 cause) {
                        // Wrapping the parse error keeps GeneralSecurityException as the only
                        // checked exception this method throws.
                        throw new GeneralSecurityException(cause);
                    }
                    final aead.EnvelopeAead envelope = new aead.EnvelopeAead(dekTemplate, remote);
                    final byte[] prefix = envelopeKey.outputPrefix.toByteArray();
                    return new ciphers.AeadWrapper(envelope, prefix);
                }
        }
    }

    @Override
    public h0_2 g(final BaseKey key) throws GeneralSecurityException {
        switch (kind) {
            case 11:
                {
                    final h0_2 serialization = ((com.google.crypto.tink.internal.j_2) key).a;
                    com.google.crypto.tink.internal.j_2.d(serialization);
                    return serialization;
                }
            default:
                {
                    final KmsKey kmsKey = (KmsKey) key;
                    final w_2 keyBuilder = KmsAeadKeyProto.newBuilder();
                    final w_2 formatBuilder = KmsAeadKeyFormatProto.newBuilder();
                    final String keyUri = kmsKey.parameters.keyUri;
                    formatBuilder.e();
                    KmsAeadKeyFormatProto.setKeyUri((KmsAeadKeyFormatProto) formatBuilder.Y, keyUri);
                    final KmsAeadKeyFormatProto format = (KmsAeadKeyFormatProto) formatBuilder.b();
                    keyBuilder.e();
                    KmsAeadKeyProto.setParams((KmsAeadKeyProto) keyBuilder.Y, format);
                    // Marks the material as REMOTE. Only the proto's params are set. The variant
                    // is mapped back to an output prefix and the key's id requirement is carried
                    // over, giving the same fields that c reads back.
                    return h0_2.a("type.googleapis.com/google.crypto.tink.KmsAeadKey", ((KmsAeadKeyProto) keyBuilder.b()).f(),
                            KeyMaterial.REMOTE, KmsVariants.toOutputPrefix(kmsKey.parameters.variant), kmsKey.idRequirement);
                }
        }
    }
}
