// Stand-in for the engine's activity-result listener type.
package fe;

public interface v_2 {
}
