// Stand-in for the image-compress plugin's compressors by format.
package m6;

import java.util.HashMap;

public final class a_2 {
    public static final HashMap<Object, Object> a = new HashMap<>();
}
