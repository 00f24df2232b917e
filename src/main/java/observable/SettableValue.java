package observable;

/** A value that can be set. */
public class SettableValue {
    public Object value;

    public void set(Object value) {
        this.value = value;
    }
}
