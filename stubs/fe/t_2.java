// Stand-in for the engine's new-intent listener type.
package fe;

public interface t_2 {
}
