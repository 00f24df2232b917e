package camera;

import observable.SettableValue;

/** Holds one value; kind 9 holds a {@link SettableValue}. */
public class ObjectHolder {
    public Object value;

    public ObjectHolder(int kind) {
        if (kind == 9) {
            value = new SettableValue();
        }
    }
}
