// Stand-in for a library's value.
package t;

public class s_2 {
}
