/*
 * A plain holder for a person's name: a formatted form, a pronunciation, and the prefix, first,
 * middle, last and suffix parts.
 */
package app.core;

public class PersonNameData {
    public String formattedName;
    public String pronunciation;
    public String prefix;
    public String first;
    public String middle;
    public String last;
    public String suffix;
}
