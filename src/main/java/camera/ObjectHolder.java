package camera;

import java.util.Collection;

import observable.SettableValue;

/** Holds one value; kind 9 holds a {@link SettableValue}. */
public class ObjectHolder {
    public Object value;

    public ObjectHolder(int kind) {
        if (kind == 9) {
            value = new SettableValue();
        }
    }

    /** Adds the callback to a player's callback set. */
    public static void forward(Collection callbacks, Object callback) {
        callbacks.add(callback);
    }
}
