// Stand-in for the RTSP library's headers: a multimap of normalized names; get gives a name's first value.
package j3;

import java.util.List;

public final class RtspHeaders {
    public final x9.ListMultimap multimap = new x9.ListMultimap();

    // The header builder is TargetAdapter kind 21: each name maps to the list of its values.
    public RtspHeaders(app.dispatch.TargetAdapter builder) {
        collect.ValueMap values = (collect.ValueMap) ((rtsp.HeaderBuilder) builder.target).values;
        if (values != null) {
            values.forEach((name, list) -> ((collect.ListBuilder) list).items.forEach(value -> multimap.put(name, value)));
        }
    }

    public static String canonicalName(String name) {
        return protocol.HeaderNames.normalize(name);
    }

    public String get(String name) {
        List<?> values = multimap.get(canonicalName(name));
        return values.isEmpty() ? null : (String) values.get(0);
    }
}
