/*
 * Covers the static helpers in CommonUtils: string concatenation and builder appends, tagged
 * logging, property maps, keyed entries built from a config object, size sums, a ratio-scaled
 * maximum, resource closing, null and cast checks, surface combination building, wrapped dispatch
 * and count validation. Each test calls a helper directly and checks either the returned value or
 * the object it mutated.
 */
package app.dispatch;

import static org.junit.Assert.*;

import androidx.camera.core.impl.h_2;
import androidx.camera.core.impl.x1_2;
import androidx.camera.core.impl.y1_2;
import androidx.camera.core.impl.z1_2;
import app.core.FieldEntry;
import app.core.FieldKind;
import app.core.FieldTag;
import app.keysets.KeyedParameters;
import app.parsers.ParserFactory;
import app.parsers.ParserFactoryWrapper;
import com.google.crypto.tink.internal.i0_2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {
    @Test
    public void stringBuilding() {
        assertEquals("x5", CommonUtils.concatIntString(5, "x"));
        assertEquals("a1b2c", CommonUtils.concatMixed5("a", 1, "b", 2, "c"));
        assertEquals("a1b2", CommonUtils.concatStrIntStrInt("a", 1, "b", 2));
        assertEquals("abc", CommonUtils.concatThree("a", "b", "c"));
        StringBuilder builder = new StringBuilder("s");
        // appendIntAndString writes into the given builder and returns its contents, so the next
        // append continues from "s1x" and the builder itself ends as "s1xyz".
        assertEquals("s1x", CommonUtils.appendIntAndString(builder, 1, "x"));
        assertEquals("s1xyz", CommonUtils.appendTwoStrings(builder, "y", "z"));
        assertEquals("s1xyz", builder.toString());
        assertEquals("t3u", CommonUtils.newBuilderIntStr("t", 3, "u").toString());
    }

    @Test
    public void logging() {
        // Both calls log under tag T1, and ShadowLog keeps them in call order.
        CommonUtils.logConcat("msg", "-end", "T1");
        CommonUtils.logConcatInt("n=", 4, "T1");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("T1");
        assertEquals("msg-end", logs.get(0).msg);
        assertEquals("n=4", logs.get(1).msg);
    }

    @Test
    public void propertyMaps() {
        FieldEntry entry = new FieldEntry(1, FieldKind.DEFAULT);
        // singletonMapField returns a mutable HashMap; the later put leaves toUnmodifiableMap's
        // result unchanged and that result refuses clear, so it is a separate read-only copy.
        HashMap map = CommonUtils.singletonMapField(FieldTag.class, entry);
        Map copy = CommonUtils.toUnmodifiableMap(map);
        map.put(String.class, entry);
        assertEquals(Map.of(FieldTag.class, entry), copy);
        assertThrows(UnsupportedOperationException.class, () -> copy.clear());
    }

    @Test
    public void buildKeyedEntry() {
        i0_2 config = new i0_2();
        config.Y = "key";
        // Clearing config.Z after the second call leaves params with its one property, so the
        // returned parameters do not share that map; the name comes from config.Y.
        CommonUtils.buildKeyedEntry(1, FieldKind.DEFAULT, config);
        KeyedParameters params = CommonUtils.buildKeyedEntry(2, FieldKind.DEFAULT, config);
        assertEquals("key", params.name);
        assertEquals(2, ((FieldEntry) params.properties.get(FieldTag.class)).tag);
        ((HashMap) config.Z).clear();
        assertEquals(1, params.properties.size());
    }

    @Test
    public void protoSizes() {
        // The first argument contributes 1 byte at 15, 2 at 2047 and 3 at 2048, the steps a
        // protobuf tag for that field number takes as field number times 8 crosses 128 and 16384;
        // the remaining arguments are added as given.
        assertEquals(1 + 2 + 3, CommonUtils.sumOfSizes3(15, 2, 3));
        assertEquals(2 + 2 + 3 + 4, CommonUtils.sumOfSizes4(2047, 2, 3, 4));
        assertEquals(3 + 1 + 1, CommonUtils.sumOfSizes3(2048, 1, 1));
    }

    @Test
    public void scaledMax() {
        // 100 scaled by 16/9 truncates to 1600 / 9 = 177, and the larger of that and the last
        // argument is returned, so 200 wins next; a zero divisor throws ArithmeticException from
        // integer division.
        assertEquals(177, CommonUtils.scaledMax(100, 16, 9, 0, 10));
        assertEquals(200, CommonUtils.scaledMax(100, 16, 9, 0, 200));
        assertThrows(ArithmeticException.class, () -> CommonUtils.scaledMax(100, 16, 0, 0, 0));
    }

    @Test
    public void closeResource() throws Exception {
        boolean[] closed = {false};
        // closeResource calls close on the resource it is given and rejects null with
        // IllegalArgumentException.
        CommonUtils.closeResource(() -> closed[0] = true);
        assertTrue(closed[0]);
        assertThrows(IllegalArgumentException.class, () -> CommonUtils.closeResource(null));
    }

    @Test
    public void rejections() {
        // The returned exception carries no message, yet a null argument throws
        // NullPointerException.
        assertNull(CommonUtils.newClassCastException("a").getMessage());
        assertThrows(NullPointerException.class, () -> CommonUtils.newClassCastException(null));
        // requireNullObject accepts null and raises ClassCastException for the non-null object
        // tried here.
        CommonUtils.requireNullObject(null);
        assertThrows(ClassCastException.class, () -> CommonUtils.requireNullObject("a"));
    }

    @Test
    public void surfaceCombinations() {
        ArrayList list = new ArrayList();
        x1_2 combination = new x1_2();
        // addAndCreateNew appends the given combination to the list and returns a different,
        // freshly created combination.
        x1_2 fresh = CommonUtils.addAndCreateNew(list, combination);
        assertEquals(List.of(combination), list);
        assertNotSame(combination, fresh);
        z1_2 type = new z1_2();
        y1_2 size = new y1_2();
        // addNewConfig appends to combination.configs a config holding this type, this size and
        // stream use case 3.
        CommonUtils.addNewConfig(type, size, 3L, combination);
        h_2 config = (h_2) combination.configs.get(0);
        assertSame(type, config.type);
        assertSame(size, config.size);
        assertEquals(3L, config.streamUseCase);
    }

    @Test
    public void dispatchWrapped() {
        ParserFactory factory = new ParserFactory() { };
        ParserFactoryWrapper[] registered = {null};
        // dispatchWrapped hands the consumer a ParserFactoryWrapper around the very factory passed
        // in.
        CommonUtils.dispatchWrapped(factory, wrapper -> registered[0] = wrapper);
        assertSame(factory, registered[0].factory);
    }

    @Test
    public void countsAndEntries() {
        // Zero and positive counts pass; a negative count, here the last one, throws
        // IllegalArgumentException.
        CommonUtils.checkAllCounts(0, 1, 2, 3, 4);
        assertThrows(IllegalArgumentException.class, () -> CommonUtils.checkAllCounts(0, 1, 2, 3, -1));
        HashMap map = new HashMap();
        // Each key maps to the number before it; with a repeated key the second pair overwrites
        // the first, leaving "a" at 2.
        CommonUtils.putTwoEntries(1, map, "a", 2, "b");
        assertEquals(Map.of("a", 1, "b", 2), map);
        CommonUtils.putTwoEntries(1, map, "a", 2, "a");
        assertEquals(2, map.get("a"));
    }
}
