// Stand-in for the media library's one-argument callback.
package t2;

public interface i {
    void a(Object o);
}
