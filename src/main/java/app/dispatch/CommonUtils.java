/*
 * Static helpers for other classes: string building for log and error text, small size arithmetic,
 * single-entry and unmodifiable maps, adding stream configurations to a combination, and releasing
 * several kinds of platform resources. The methods keep no state of their own and do not call each
 * other. Several change an argument in place, such as a list, map, builder or config, while the
 * rest build their result from the arguments alone.
 */
package app.dispatch;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import app.core.FieldEntry;
import app.core.FieldKind;
import app.core.FieldTag;
import app.extractor.OutputSink;
import app.keysets.KeyedParameters;
import app.parameters.ParameterFactory;
import app.parsers.ParserFactory;
import app.parsers.ParserFactoryWrapper;
import app.primitives.PrimitiveFactory;
import app.util.MathUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class CommonUtils {

    /**
     * Logs message followed by suffix at debug level under tag, e.g. ("count=", "3", tag) logs
     * "count=3".
     */
    public static void logConcat(String message, String suffix, String tag) {
        Log.d(tag, new StringBuilder(message).append(suffix).toString());
    }

    public static void copyUnmodifiable(HashMap source) {
        Collections.unmodifiableMap(new HashMap(source));
    }

    /**
     * The sink is given a ParserFactoryWrapper around factory, not the factory itself.
     */
    public static void dispatchWrapped(ParserFactory factory, OutputSink output) {
        output.register(new ParserFactoryWrapper(factory));
    }

    public static String concatStrings(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    /**
     * Adds two sizes to the value t0_2.r returns for fieldNumber; e.g. if that value is 1, first 2
     * and second 3, the result is 6. The int sum is not checked and wraps on overflow.
     */
    public static int sumOfSizes3(int fieldNumber, int first, int second) {
        return com.google.android.gms.internal.mlkit_vision_barcode_bundled.t0_2.r(fieldNumber)
                + first + second;
    }

    /**
     * Same as sumOfSizes3 with a third size added.
     */
    public static int sumOfSizes4(int fieldNumber, int first, int second, int third) {
        return com.google.android.gms.internal.mlkit_vision_barcode_bundled.t0_2.r(fieldNumber)
                + first + second + third;
    }

    public static int scaledMax(int w, int sw, int sh, int offset, int minimum) {
        // Multiplication comes before the integer division, so w=100, sw=3, sh=4, offset=5,
        // minimum=0 gives 300/4+5 = 80; the result is never below minimum, and sh of 0 throws
        // ArithmeticException.
        return Math.max((w * sw) / sh + offset, minimum);
    }

    public static KeyedParameters buildKeyedEntry(
            int number, FieldKind kind, com.google.crypto.tink.internal.i0_2 config) {
        // Stores a FieldEntry for number and kind in config.Z under FieldTag.class, creating the
        // map when Z is null, then returns KeyedParameters built from config.Y and a copy of that
        // map.
        FieldEntry entry = new FieldEntry(number, kind);
        if (config.Z == null) {
            config.Z = new HashMap();
        }
        ((HashMap) config.Z).put(FieldTag.class, entry);
        HashMap map = (HashMap) config.Z;
        Map unmod = map == null ? Collections.EMPTY_MAP : Collections.unmodifiableMap(new HashMap(map));
        return new KeyedParameters((String) config.Y, unmod);
    }

    public static androidx.camera.core.impl.x1_2 addAndCreateNew(
            ArrayList list, androidx.camera.core.impl.x1_2 combination) {
        list.add(combination);
        // The combination is appended to list, and a fresh instance is returned instead of it.
        return new androidx.camera.core.impl.x1_2();
    }

    /**
     * getClass() throws NullPointerException when o is null; otherwise the exception is returned,
     * not thrown, so the caller must throw it.
     */
    public static ClassCastException newClassCastException(Object o) {
        o.getClass();
        return new ClassCastException();
    }

    /**
     * str comes first and number second, so (7, "id=") gives "id=7".
     */
    public static String concatIntString(int number, String str) {
        return new StringBuilder(str).append(number).toString();
    }

    /**
     * Joins the parts in argument order, e.g. ("w=", 640, "px") gives "w=640px".
     */
    public static String concatStrIntStr(String text0, int number1, String text2) {
        return new StringBuilder(text0).append(number1).append(text2).toString();
    }

    /**
     * Same pattern with a trailing number, e.g. ("w=", 640, " h=", 480) gives "w=640 h=480".
     */
    public static String concatStrIntStrInt(String text0, int number1, String text2, int number3) {
        return new StringBuilder(text0).append(number1).append(text2)
                .append(number3).toString();
    }

    public static String concatMixed5(String text0, int number1, String text2, int number3, String text4) {
        return new StringBuilder(text0).append(number1).append(text2)
                .append(number3).append(text4).toString();
    }

    public static String concatTwo(String str0, String str1) {
        return str0 + str1;
    }

    public static String concatThree(String str0, String str1, String str2) {
        return new StringBuilder(str0).append(str1).append(str2).toString();
    }

    /**
     * Appends into the caller's builder, so a keeps b and c after the call; the returned string is
     * the whole builder, including anything it held before.
     */
    public static String appendIntAndString(StringBuilder a, int b, String c) {
        a.append(b);
        a.append(c);
        return a.toString();
    }

    /**
     * Like appendIntAndString, this changes builder itself and returns its full contents.
     */
    public static String appendTwoStrings(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    /**
     * Returns the builder rather than a String so the caller can keep appending.
     */
    public static StringBuilder newBuilderIntStr(String text0, int number1, String text2) {
        return new StringBuilder(text0).append(number1).append(text2);
    }

    public static StringBuilder newBuilderMixed5(String text0, int number1, String text2, int number3, String text4) {
        return new StringBuilder(text0).append(number1).append(text2).append(number3)
                .append(text4);
    }

    /**
     * Builds a new mutable map holding one entry; the three singletonMap methods differ only in
     * the value type.
     */
    public static HashMap singletonMapPrimitive(Class cls, PrimitiveFactory factory) {
        HashMap map = new HashMap();
        map.put(cls, factory);
        return map;
    }

    public static HashMap singletonMapField(Class cls, FieldEntry entry) {
        HashMap map = new HashMap();
        map.put(cls, entry);
        return map;
    }

    public static HashMap singletonMapParameter(Class cls, ParameterFactory factory) {
        HashMap map = new HashMap();
        map.put(cls, factory);
        return map;
    }

    public static Map toUnmodifiableMap(HashMap map) {
        // The copy means later changes to map are not seen through the result.
        return Collections.unmodifiableMap(new HashMap(map));
    }

    /**
     * The counts are validated in argument order; if validate throws, the later counts are not
     * checked.
     */
    public static void checkAllCounts(int cnt0, int cnt1, int cnt2, int cnt3, int cnt4) {
        MathUtil.validate(cnt0);
        MathUtil.validate(cnt1);
        MathUtil.validate(cnt2);
        MathUtil.validate(cnt3);
        MathUtil.validate(cnt4);
    }

    public static void putTwoEntries(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        // If firstKey equals secondKey, secondValue overwrites firstValue.
        map.put(firstKey, firstValue);
        // Both values are boxed to Integer before they are stored.
        map.put(secondKey, secondValue);
    }

    public static void addNewConfig(
            androidx.camera.core.impl.z1_2 type,
            androidx.camera.core.impl.y1_2 size,
            long streamUseCase,
            androidx.camera.core.impl.x1_2 combination) {
        // Builds one h_2 from type, size and streamUseCase and passes it to combination.a; the
        // combination is changed in place and nothing is returned.
        combination.a(new androidx.camera.core.impl.h_2(type, size, streamUseCase));
    }

    public static void closeResource(AutoCloseable obj) throws Exception {
        if (obj instanceof AutoCloseable) {
            obj.close();
            return;
        }
        if (obj instanceof ExecutorService) {
            ExecutorService service = (ExecutorService) obj;
            // The common ForkJoinPool is shared process-wide, so it is left running and returned
            // from at once.
            if (service == ForkJoinPool.commonPool()) {
                return;
            }
            if (!service.isTerminated()) {
                service.shutdown();
                boolean terminated = false;
                boolean interrupted = false;
                // Waits in one-day slices until termination; the first interrupt escalates to
                // shutdownNow, and later interrupts are absorbed so the wait goes on.
                while (!terminated) {
                    try {
                        terminated = service.awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            service.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                // Catching InterruptedException clears the thread's interrupt flag, so it is set
                // again here for callers to see.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        } else if (obj instanceof TypedArray) {
            ((TypedArray) obj).recycle();
        } else if (obj instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) obj).release();
        } else {
            if (!(obj instanceof MediaDrm)) {
                throw new IllegalArgumentException();
            }
            ((MediaDrm) obj).release();
        }
    }

    /**
     * Returns normally only for null and throws ClassCastException for any other value.
     */
    public static void requireNullObject(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Logs message followed by the decimal form of number, e.g. ("n=", 4, tag) logs "n=4".
     */
    public static void logConcatInt(String message, int number, String tag) {
        Log.d(tag, new StringBuilder(message).append(number).toString());
    }

}
