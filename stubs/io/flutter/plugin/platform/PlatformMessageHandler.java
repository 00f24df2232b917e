// Stand-in for the engine platform plugin's channel delegate: applies platform calls to the activity of plugin.
package io.flutter.plugin.platform;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.HapticFeedbackConstants;
import android.view.View;
import androidx.core.app.PlatformPlugin;
import app.platform.ClipboardContentFormat;
import app.platform.HapticFeedbackType;
import app.platform.SystemUiMode;
import java.util.ArrayList;

public class PlatformMessageHandler {
    public Object plugin;

    public PlatformMessageHandler(PlatformPlugin plugin) {
        this.plugin = plugin;
    }

    private Activity activity() {
        return (Activity) ((PlatformPlugin) plugin).activity;
    }

    /** Vibrates through the decor view with the feedback constant for the type. */
    public void vibrateHapticFeedback(HapticFeedbackType type) {
        int[] constants = {HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.VIRTUAL_KEY,
                HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.CONTEXT_CLICK, HapticFeedbackConstants.CLOCK_TICK};
        activity().getWindow().getDecorView().performHapticFeedback(constants[type.ordinal()]);
    }

    public void showSystemUiMode(SystemUiMode mode) {
        int[] flags = {1798, 3846, 5894, 1792};
        ((PlatformPlugin) plugin).setSystemUiFlags(flags[mode.ordinal()]);
    }

    /** Hides the status bar unless "top" is listed and the navigation bar unless "bottom" is. */
    public void showSystemOverlays(ArrayList overlays) {
        int flags = 1798 | 4096;
        if (overlays.contains("SystemUiOverlay.top")) {
            flags &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (overlays.contains("SystemUiOverlay.bottom")) {
            flags &= ~(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
        ((PlatformPlugin) plugin).setSystemUiFlags(flags);
    }

    /** The primary clip as text, or null when there is none or it lacks the format. */
    public CharSequence getClipboardData(ClipboardContentFormat format) {
        ClipboardManager clipboard = (ClipboardManager) activity().getSystemService("clipboard");
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || format != null && !clip.getDescription().hasMimeType(format.value)) {
            return null;
        }
        return clip.getItemAt(0).coerceToText(activity());
    }
}
