// Stand-in for a plugin library's value receiver.
package fe;

public interface q_2 {
    void a(Object value);
}
