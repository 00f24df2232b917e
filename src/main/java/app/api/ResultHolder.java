/*
 * A mutable box for one untyped result, which starts out null.
 */
package app.api;

public class ResultHolder {
    public Object result;
}
