// Stand-in for the services library's task completion: b = success, a = failure.
package u8;

public interface i {
    void b(Object result);

    void a(Exception error);
}
