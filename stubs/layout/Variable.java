// Stand-in for the layout solver's variable: its strengths per level.
package layout;

public class Variable {
    public final float[] strengths = new float[9];
    public String name;

    @Override
    public String toString() {
        return String.valueOf(name);
    }
}
