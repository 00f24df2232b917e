// Stand-in for the RTSP library's headers: a multimap of normalized names; b gives a name's first value.
package j3;

import java.util.List;

public final class n_2 {
    public final x9.c1_2 a = new x9.c1_2();

    // The header builder is TargetAdapter kind 21: each name maps to the list of its values.
    public n_2(app.dispatch.TargetAdapter builder) {
        java.util.Map<?, ?> values = (java.util.Map<?, ?>) ((rtsp.HeaderBuilder) builder.target).values;
        if (values != null) {
            values.forEach((name, list) -> ((com.google.common.collect.ImmutableCollection.Builder<?>) list).build().forEach(value -> a.put(name, value)));
        }
    }

    public static String a(String name) {
        return protocol.HeaderNames.normalize(name);
    }

    public String b(String name) {
        List<?> values = a.g(a(name));
        return values.isEmpty() ? null : (String) values.get(0);
    }
}
