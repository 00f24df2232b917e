/*
 * Robolectric tests for CipherDispatcher, where the integer kind passed through the d helper
 * decides what the same object produces. Depending on the kind it builds storage ciphers, parses
 * and serializes KMS key templates and keys, builds AEAD primitives with their output prefixes,
 * creates media extractors, or answers database, cursor, list and player queries. Keys and
 * templates are put together by hand: secret gives key material of a chosen length, and template
 * packs a type URL, a serialized value and an output prefix. Failure paths go through fails, which
 * matches only the start of the exception message. The KMS client registry, the key manager map
 * and the FIPS flag are static state; the FIPS flag is reset in a finally block.
 */
package app.storage.crypto;

import static org.junit.Assert.*;

import aead.*;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.dispatch.BasicMessageChannel;
import ciphers.*;
import com.google.crypto.tink.internal.*;
import com.google.crypto.tink.shaded.protobuf.o_2;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import proto.*;
import util.ByteSequence;

@RunWith(RobolectricTestRunner.class)
public class CipherDispatcherTest {
    /**
     * The KMS AEAD paths accept only this type URL; any other URL is rejected with
     * IllegalArgumentException.
     */
    static final String URL = "type.googleapis.com/google.crypto.tink.KmsAeadKey";

    static CipherDispatcher d(int kind) {
        return new CipherDispatcher(kind);
    }

    /**
     * This gives material of the requested length; the tests rely only on that length, as their
     * size assertions show.
     */
    static SecretBytes secret(int size) {
        SecretBytes s = new SecretBytes();
        s.material = new ByteSequence(new byte[size]);
        return s;
    }

    static void fails(String message, ThrowingRunnable run) {
        assertTrue(assertThrows(GeneralSecurityException.class, run).getMessage().startsWith(message));
    }

    /**
     * The value bytes are protobuf-encoded parameters, so hand-written byte arrays can drive both
     * the good and the failing parse paths below.
     */
    static i0_2 template(String url, byte[] value, OutputPrefix prefix) {
        KeyTemplateBuilder b = KeyTemplateProto.newBuilder();
        b.setTypeUrl(url);
        b.setValue(value);
        b.setOutputPrefix(prefix);
        return i0_2.k(b.b());
    }

    @Test
    public void secureStorageCipherPerKind() throws Exception {
        securestorage.CipherOptions opts = new securestorage.CipherOptions();
        // Kinds 12, 13 and 9 each return a different storage cipher type, and each one holds the
        // passed options by identity.
        assertSame(opts, ((BasicMessageChannel) d(12).a(null, opts)).second);
        assertSame(opts, ((com.it_nomads.fluttersecurestorage.ciphers.f_2) d(13).a(null, opts)).options);
        assertSame(opts, ((com.it_nomads.fluttersecurestorage.ciphers.e_2) d(9).a(null, opts)).options);
    }

    @Test
    public void parsesKmsParameters() throws Exception {
        // The bytes 10, 1, 'k' are protobuf field 1, length-delimited, with length 1 and content
        // k, which becomes the key URI; the RAW prefix maps to the no-prefix variant.
        KmsParams p = (KmsParams) d(0).b(template(URL, new byte[] {10, 1, 'k'}, OutputPrefix.RAW));
        assertEquals("k", p.keyUri);
        assertEquals(KmsVariants.NO_PREFIX, p.variant);
        assertThrows(IllegalArgumentException.class, () -> d(0).b(template("x", new byte[0], OutputPrefix.RAW)));
        // The bytes 10, 5 announce five bytes of content that never follow, so parsing fails.
        fails("Parsing KmsAeadKeyFormat failed", () -> d(0).b(template(URL, new byte[] {10, 5}, OutputPrefix.RAW)));
        // An empty value with the LEGACY prefix is refused as well, with a different message.
        fails("Unable to parse", () -> d(0).b(template(URL, new byte[0], OutputPrefix.LEGACY)));
    }

    @Test
    public void parsesKmsKey() throws Exception {
        // Round trip: a key with the TINK variant and id 7 is serialized and parsed back, and its
        // URI, variant and id survive.
        KmsKey key = (KmsKey) d(0).c(d(0).g(KmsKey.create(new KmsParams("kms://a", KmsVariants.TINK), 7)));
        assertEquals("kms://a", key.parameters.keyUri);
        assertEquals(KmsVariants.TINK, key.parameters.variant);
        assertEquals(7, (int) key.idRequirement);
        // The TINK prefix is a marker byte 1 followed by the id as four big-endian bytes, so id 7
        // gives 1, 0, 0, 0, 7.
        assertArrayEquals(new byte[] {1, 0, 0, 0, 7}, key.outputPrefix.toByteArray());
        assertThrows(IllegalArgumentException.class, () -> d(0).c(h0_2.a("x", new byte[0], KeyMaterial.REMOTE, OutputPrefix.RAW, null)));
        // The bytes 8, 1 set field 1 to the varint 1, and the message shows this field is the
        // version, where only 0 is accepted. The bytes 18, 9 then announce a nine-byte field 2
        // with no data behind it, so parsing fails.
        fails("KmsAeadKey are only accepted with version 0", () -> d(0).c(h0_2.a(URL, new byte[] {8, 1}, KeyMaterial.REMOTE, OutputPrefix.RAW, null)));
        fails("Parsing KmsAeadKey failed", () -> d(0).c(h0_2.a(URL, new byte[] {18, 9}, KeyMaterial.REMOTE, OutputPrefix.RAW, null)));
    }

    @Test
    public void serializesKmsParameters() throws Exception {
        // Serializing the parameters gives a template with the KMS URL, the TINK prefix and the
        // value 10, 1, 'k', the same encoding the parse test reads.
        KeyTemplateProto t = (KeyTemplateProto) d(0).e(new KmsParams("k", KmsVariants.TINK)).Z;
        assertEquals(URL, t.getTypeUrl());
        assertEquals(OutputPrefix.TINK, t.getOutputPrefix());
        assertArrayEquals(new byte[] {10, 1, 'k'}, t.getValue());
    }

    @Test
    public void serializesKey() throws Exception {
        // A no-prefix key with no id serializes with the RAW prefix, remote material and a null
        // id. Its value 18, 3, 10, 1, 'k' nests the three-byte parameters as field 2.
        h0_2 s = d(0).g(KmsKey.create(new KmsParams("k", KmsVariants.NO_PREFIX), null));
        assertEquals(URL, s.X);
        assertArrayEquals(new byte[] {18, 3, 10, 1, 'k'}, s.Z);
        assertEquals(KeyMaterial.REMOTE, s.Y);
        assertEquals(OutputPrefix.RAW, s.b0);
        assertNull(s.c0);
        // With kind 11, an object that already wraps a serialization hands back that same
        // serialization.
        j_2 legacy = new j_2();
        legacy.a = s;
        assertSame(s, d(11).g(legacy));
    }

    @Test
    public void legacyKeyPrimitiveWithPrefix() throws Exception {
        // The key manager registered under type t wraps the raw key bytes, so the primitive built
        // for the legacy key exposes the byte 9 it was given.
        b_2.d.managers.put("t", bytes -> new AeadWrapper(0, bytes, null));
        j_2 key = new j_2();
        key.a = h0_2.a("t", new byte[] {9}, KeyMaterial.REMOTE, OutputPrefix.TINK, 0x01020304);
        AeadWrapper w = (AeadWrapper) d(18).f(key);
        assertArrayEquals(new byte[] {9}, ((AeadWrapper) w.primitive).key);
        // The id 0x01020304 written big-endian after marker 1 gives 1, 1, 2, 3, 4. CRUNCHY uses
        // marker 0 instead, RAW has no prefix at all, and UNKNOWN_PREFIX is rejected.
        assertArrayEquals(new byte[] {1, 1, 2, 3, 4}, w.outputPrefix);
        key.a.b0 = OutputPrefix.CRUNCHY;
        assertArrayEquals(new byte[] {0, 1, 2, 3, 4}, ((AeadWrapper) d(18).f(key)).outputPrefix);
        key.a.b0 = OutputPrefix.RAW;
        assertEquals(0, ((AeadWrapper) d(18).f(key)).outputPrefix.length);
        key.a.b0 = OutputPrefix.UNKNOWN_PREFIX;
        fails("unknown output prefix type UNKNOWN_PREFIX", () -> d(18).f(key));
    }

    @Test
    public void ctrHmac() throws Exception {
        CtrHmacKey key = new CtrHmacKey();
        key.parameters = new CtrHmacParams();
        key.parameters.ivSize = 16;
        key.parameters.tagSize = 32;
        key.parameters.hashType = "SHA256";
        key.aesKey = secret(16);
        key.hmacKey = secret(32);
        key.outputPrefix = t_2.a;
        // A 16-byte IV with SHA256 gives an HMACSHA256 mac keyed by the 32-byte HMAC key, and the
        // tag size of 32 shows on both the mac and the combined AEAD.
        jce.EncryptThenMac aead = (jce.EncryptThenMac) d(19).f(key);
        assertEquals(16, aead.cipher.ivSize);
        assertEquals("HMACSHA256", aead.mac.hmac.algorithm);
        assertEquals(32, aead.mac.hmac.key.getEncoded().length);
        assertEquals(32, aead.mac.tagSize);
        assertEquals(32, aead.tagSize);
    }

    @Test
    public void eaxChecksFipsAndTag() throws Exception {
        EaxKey key = new EaxKey();
        key.parameters = new EaxParams();
        key.parameters.ivSize = 12;
        key.parameters.tagSize = 12;
        key.keyBytes = secret(16);
        key.outputPrefix = t_2.b(5);
        // A tag size of 12 is refused because only 16 is accepted; the IV size of 12 is kept as
        // given.
        fails("AesEaxJce only supports 16 byte tag size, not 12", () -> d(20).f(key));
        key.parameters.tagSize = 16;
        jce.EaxAead aead = (jce.EaxAead) d(20).f(key);
        assertEquals(12, aead.ivSize);
        // The prefix is marker 1, then id 5 as four big-endian bytes.
        assertArrayEquals(new byte[] {1, 0, 0, 0, 5}, aead.outputPrefix);
        // The static FIPS-only flag makes EAX refuse to build; the finally block clears it again
        // so later tests run without it.
        fips.FipsCompatibility.onlyFips = true;
        try {
            fails("Can not use AES-EAX in FIPS-mode.", () -> d(20).f(key));
        } finally {
            fips.FipsCompatibility.onlyFips = false;
        }
    }

    @Test
    public void gcmChecksIvAndTag() throws Exception {
        GcmKey key = new GcmKey();
        key.parameters = new GcmParams();
        key.parameters.ivSize = 16;
        key.parameters.tagSize = 12;
        key.keyBytes = secret(16);
        key.outputPrefix = t_2.a;
        // The IV size is checked before the tag size. An IV of 16 fails first, and once the IV is
        // 12 the tag of 12 fails, because 16 is required.
        fails("Expected IV Size 12, got 16", () -> d(21).f(key));
        key.parameters.ivSize = 12;
        fails("Expected tag Size 16, got 12", () -> d(21).f(key));
        key.parameters.tagSize = 16;
        assertSame(t_2.a, ((jce.GcmAead) d(21).f(key)).outputPrefix);
    }

    @Test
    public void gcmSivNeedsCipher() throws Exception {
        GcmSivKey key = new GcmSivKey();
        key.keyBytes = secret(16);
        key.outputPrefix = t_2.a;
        // The expected outcome depends on whether the platform supplies the cipher. Without it,
        // building throws IllegalStateException; with it, the AEAD holds ciphers of kind 6.
        if (CipherSource.newCipher() == null) {
            assertThrows(IllegalStateException.class, () -> d(22).f(key));
        } else {
            assertEquals(6, ((GcmSivAead) d(22).f(key)).ciphers.kind);
        }
    }

    @Test
    public void chaChaOnPlatformCipher() throws Exception {
        ChaChaKey key = new ChaChaKey();
        key.keyBytes = secret(32);
        key.outputPrefix = t_2.a;
        // The AEAD records the provider of the same platform cipher the test gets from ChaChaAead.
        assertEquals(ChaChaAead.getCipher().getProvider(), ((ChaChaAead) d(23).f(key)).provider);
    }

    @Test
    public void kmsAeadOnRegisteredUri() throws Exception {
        // Only registered key URIs get a client. The registered URI builds a remote AEAD with
        // prefix 1, 0, 0, 0, 3, and an unregistered URI fails with No KMS client.
        primitives.KmsClients.register("kms://registered");
        AeadWrapper w = (AeadWrapper) d(24).f(KmsKey.create(new KmsParams("kms://registered", KmsVariants.TINK), 3));
        assertEquals("kms://registered", ((kms.RemoteAead) w.primitive).keyUri);
        assertArrayEquals(new byte[] {1, 0, 0, 0, 3}, w.outputPrefix);
        fails("No KMS client", () -> d(24).f(KmsKey.create(new KmsParams("kms://other", KmsVariants.NO_PREFIX), null)));
    }

    @Test
    public void envelopeAead() throws Exception {
        EnvelopeKey key = new EnvelopeKey();
        key.parameters = new EnvelopeParams();
        key.parameters.kekUri = "kms://kek";
        key.parameters.dekParameters = new DekParams();
        key.parameters.dekParameters.typeUrl = "dek";
        key.parameters.dekParameters.value = new byte[] {4};
        key.parameters.dekParameters.outputPrefix = OutputPrefix.RAW;
        key.outputPrefix = t_2.a;
        // Building fails until the KEK URI is registered. Afterwards the envelope AEAD holds a
        // remote AEAD for that URI and a DEK template copied field by field from the key's DEK
        // parameters.
        fails("No KMS client", () -> d(1).f(key));
        primitives.KmsClients.register("kms://kek");
        EnvelopeAead envelope = (EnvelopeAead) ((AeadWrapper) d(1).f(key)).primitive;
        assertEquals("kms://kek", envelope.remote.keyUri);
        assertEquals("dek", envelope.dekTemplate.getTypeUrl());
        assertArrayEquals(new byte[] {4}, envelope.dekTemplate.getValue());
        assertEquals(OutputPrefix.RAW, envelope.dekTemplate.getOutputPrefix());
    }

    @Test
    public void extractorPerKind() {
        // The array index is the kind, so kinds 0 and 8 both give WavReader.
        Class<?>[] readers = {wav.WavReader.class, amr.AmrReader.class, flac.FlacReader.class, ts.Ac3Reader.class, ts.Ac4Reader.class,
            ts.AdtsReader.class, ts.PsReader.class, ts.TsReader.class, wav.WavReader.class};
        for (int kind = 0; kind < readers.length; kind++) {
            assertEquals(readers[kind], d(kind).createExtractors()[0].getClass());
        }
        // The TS reader from kind 7 uses an empty format list and the unsupported subtitle parser
        // set.
        ts.TsReader reader = (ts.TsReader) d(7).createExtractors()[0];
        assertSame(com.google.common.collect.ImmutableList.of(), reader.readerFactory.formats);
        assertSame(text.SubtitleParsers.UNSUPPORTED, reader.subtitleParsers);
    }

    @Test
    public void transportContextsWithEvents() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER)");
        // Context 3 has no events, so only contexts 1 and 2 come back. The extras text of context
        // 1 becomes the bytes 1, 2, priority 2 reads as HIGHEST, and priority 1 reads as VERY_LOW.
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'a', 2, 'AQI='), (2, 'b', 1, NULL), (3, 'c', 0, NULL)");
        db.execSQL("INSERT INTO events (context_id) VALUES (1), (1), (2)");
        List<?> contexts = (List<?>) d(8).apply(db);
        assertEquals(2, contexts.size());
        events.Header first = (events.Header) contexts.get(0);
        assertEquals("a", first.backendName);
        assertEquals(priorities.Priority.HIGHEST, first.priority);
        assertArrayEquals(new byte[] {1, 2}, first.extras);
        events.Header second = (events.Header) contexts.get(1);
        assertEquals(priorities.Priority.VERY_LOW, second.priority);
        assertNull(second.extras);
    }

    @Test
    public void cursorHasRows() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        Cursor rows = db.rawQuery("SELECT 1", null);
        assertEquals(true, d(9).apply(rows));
        // Checking for rows leaves the cursor at position -1, before the first row, so the caller
        // can still iterate from the start.
        assertEquals(-1, rows.getPosition());
        // A query that yields no row gives false.
        assertEquals(false, d(9).apply(db.rawQuery("SELECT 1 WHERE 0", null)));
    }

    @Test
    public void oneElementList() {
        values.Wrapper wrapper = new values.Wrapper();
        wrapper.value = "x";
        // With kind 0, a wrapper yields a single-element list of its value, and that list rejects
        // add.
        List<?> list = (List<?>) d(0).apply(wrapper);
        assertEquals(Arrays.asList("x"), list);
        assertThrows(UnsupportedOperationException.class, () -> ((List<Object>) list).add("y"));
    }

    @Test
    public void playerItemsFilteredOnItsThread() throws Exception {
        player.PlayerCore core = new player.PlayerCore();
        core.state.items = Arrays.asList("a", null, "b");
        // On the owning thread null items are dropped and the order is kept. From another thread
        // the same call throws IllegalStateException; the failure is caught there and checked
        // after join.
        assertEquals(Arrays.asList("a", "b"), d(3).apply(core));
        Throwable[] failure = new Throwable[1];
        Thread other = new Thread(() -> failure[0] = assertThrows(IllegalStateException.class, () -> d(3).apply(core)));
        other.start();
        other.join();
        assertNotNull(failure[0]);
    }
}
