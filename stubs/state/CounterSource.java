// Stand-in for a library's counter source (passed in, not read).
package state;

public interface CounterSource {
}
