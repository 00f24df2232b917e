// Stand-in for the engine's accessibility message handler; a is its accessibility bridge.
package io.flutter.view;

public class b_2 {
    public final l_2 a;

    public b_2(l_2 bridge) {
        this.a = bridge;
    }
}
