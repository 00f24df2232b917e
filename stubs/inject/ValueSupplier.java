// Stand-in for a library's value supplier.
package inject;

public interface ValueSupplier {
    Object get();
}
