// Stand-in for the sign-in library's loader manager.
package d;

public interface y {
    void a(Object callbacks);
}
