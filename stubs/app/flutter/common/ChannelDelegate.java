// Stand-in for the engine's scribe plugin: it holds the input method manager and the view, and
// hands itself on as the scribe channel's target when made. cursorIds is the mouse cursor table.
package app.flutter.common;

import java.util.HashMap;

public class ChannelDelegate {
    public static HashMap cursorIds;
    public final Object first;
    public final Object second;

    public ChannelDelegate(Object first, Object second, app.dispatch.TargetAdapter scribeChannel) {
        this.first = first;
        this.second = second;
        scribeChannel.target = this;
    }
}
