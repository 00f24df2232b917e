// Stand-in for the collection library's joiner.
package u2;

import java.util.List;

public final class Joiner {
    public final String separator;

    public Joiner(String separator, int kind) {
        this.separator = separator;
    }

    public String join(List<?> parts) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            // A null part is written as "null" here; the collection library's joiner throws
            // instead.
            out.append(i == 0 ? "" : separator).append(parts.get(i));
        }
        return out.toString();
    }
}
