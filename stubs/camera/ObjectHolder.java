// Stand-in for a library's value holder; forward adds a callback to a callback set.
package camera;

import java.util.Collection;

public class ObjectHolder {
    public Object value;

    public static void forward(Collection callbacks, Object callback) {
        callbacks.add(callback);
    }
}
