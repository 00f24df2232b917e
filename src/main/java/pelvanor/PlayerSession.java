/*
 * Builds one player's event channel and renderers once, in the constructor, and dispose cancels
 * that channel. The channel name ends with the given id, so each player gets its own channel.
 */
package pelvanor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.flutter.common.BinaryMessenger;

import playback.PlaybackRenderer;

/** One player: its context, its main-thread handler, its event channel and its renderers. */
public final class PlayerSession {
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ReplyHandler events;
    public final PlaybackRenderer[] renderers;
    public long resumedPositionUs = -1;

    public PlayerSession(Context context, BinaryMessenger messenger, String id) {
        this.context = context;
        events = new ReplyHandler(messenger, "com.example.just_audio.events." + id);
        // The factory gets this session before the renderers field is assigned, so it must not
        // read renderers yet.
        renderers = new RenderersFactory(this).createRenderers(handler, null, null, null, null);
    }

    public void dispose() {
        events.cancel();
    }
}
