/*
 * Renders a class name followed by the values of a linked chain of holders. Example: className
 * "Foo" with values 1 and x gives "Foo{1, x}"; an empty chain gives "Foo{}".
 */
package app.core;

import app.text.Holder;

// Builds "name{value, value}" from a chain of holders that starts after head.
public final class ToStringHelper {
    final String className;
    final Holder head = new Holder(0, false);
    public Holder tail = head;

    public ToStringHelper(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(className).append('{');
        String separator = "";
        // The loop starts at head.next, so the head node itself is never printed; tail starts at
        // head, where new holders get linked on.
        for (Holder holder = head.next; holder != null; holder = holder.next) {
            builder.append(separator).append(holder.value);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
