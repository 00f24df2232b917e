package app.sharing;

import java.util.HashSet;

// The use cases that share one camera stream.
public class SharingNode {
    public final HashSet children = new HashSet<>();
}
