package collect;

/** The array-backed immutable list. */
public class Items extends Util {

    public static final Items EMPTY = new Items(new Object[0]);

    public final Object[] array;

    public Items(Object[] array) {
        this.array = array;
    }

    @Override
    public Object get(int index) {
        return array[index];
    }

    @Override
    public int size() {
        return array.length;
    }
}
