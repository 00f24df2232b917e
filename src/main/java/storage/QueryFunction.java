package storage;

/** A query run on a store's database or on a cursor it opened. */
public interface QueryFunction {
    Object apply(Object source);
}
