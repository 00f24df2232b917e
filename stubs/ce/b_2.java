// Stand-in for the engine's activity plugin binding type.
package ce;

public interface b_2 {
}
