// Stand-in for the RTSP library's headers: a multimap of normalized names; get gives a name's first value.
package j3;

import java.util.List;

public final class RtspHeaders {
    public final x9.ListMultimap multimap = new x9.ListMultimap();

    // The header builder is TargetAdapter kind 21: each name maps to the list of its values.
    public RtspHeaders(app.dispatch.TargetAdapter builder) {
        java.util.Map<?, ?> values = (java.util.Map<?, ?>) ((rtsp.HeaderBuilder) builder.target).values;
        if (values != null) {
            values.forEach((name, list) -> ((com.google.common.collect.ImmutableCollection.Builder<?>) list).build().forEach(value -> multimap.put(name, value)));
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
