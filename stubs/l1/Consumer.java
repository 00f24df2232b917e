// Stand-in for the core library's consumer.
package l1;

public interface Consumer {
    void accept(Object value);
}
