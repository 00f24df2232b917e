// Stand-in for the layout solver's row.
package layout;

public class Equation {
}
