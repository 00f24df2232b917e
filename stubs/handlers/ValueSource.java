// Stand-in for a library's value source, read off the calling thread.
package handlers;

public interface ValueSource {
    Object read() throws Exception;
}
