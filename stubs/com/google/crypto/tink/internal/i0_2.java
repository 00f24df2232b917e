// Stand-in for a library's generic two-slot holder (Y, Z), used in several roles.
package com.google.crypto.tink.internal;

import app.flutter.common.MethodCall;
import app.flutter.common.MethodCallHandler;
import app.flutter.common.Result;
import app.widget.ValueBundle;
import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class i0_2 implements MethodCallHandler {
    public Object Y;
    public Object Z;

    public i0_2() {
    }

    /** The emoji role: the edit text and its attached emoji watcher. */
    public i0_2(android.widget.EditText editText) {
        Y = editText;
        emoji.EmojiWatcher watcher = new emoji.EmojiWatcher(editText);
        editText.addTextChangedListener(watcher);
        Z = watcher;
    }

    public i0_2(Object y) {
        this.Y = y;
    }

    /** Keyboard channel role: Y's target, when set, is the handler that answers the call. */
    public void onMethodCall(MethodCall call, Result result) {
        Object handler = ((app.channel.ChannelHandler) Y).target;
        if (handler != null) {
            ((MethodCallHandler) handler).onMethodCall(call, result);
        } else if (call.method.equals("getKeyboardState")) {
            result.success(new HashMap<>());
        } else {
            result.notImplemented();
        }
    }

    /** The overlay names the framework sends, checked: "SystemUiOverlay.top" or ".bottom". */
    public static ArrayList decodeSystemUiOverlays(i0_2 holder, JSONArray overlays) throws JSONException, NoSuchFieldException {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < overlays.length(); i++) {
            String name = overlays.getString(i);
            if (!name.equals("SystemUiOverlay.top") && !name.equals("SystemUiOverlay.bottom")) {
                throw new NoSuchFieldException("No such SystemUiOverlay: " + name);
            }
            list.add(name);
        }
        return list;
    }

    /**
     * The overlay style: status bar color, status icon brightness, status contrast enforced,
     * navigation bar color, navigation icon brightness, divider color, navigation contrast enforced.
     */
    public static ValueBundle decodeSystemUiOverlayStyle(i0_2 holder, JSONObject style) throws JSONException, NoSuchFieldException {
        return new ValueBundle(color(style, "statusBarColor"), brightness(style, "statusBarIconBrightness"),
                style.has("systemStatusBarContrastEnforced") ? style.getBoolean("systemStatusBarContrastEnforced") : null,
                color(style, "systemNavigationBarColor"), brightness(style, "systemNavigationBarIconBrightness"),
                color(style, "systemNavigationBarDividerColor"),
                style.has("systemNavigationBarContrastEnforced") ? style.getBoolean("systemNavigationBarContrastEnforced") : null);
    }

    private static Integer color(JSONObject style, String key) throws JSONException {
        return style.isNull(key) ? null : style.getInt(key);
    }

    private static String brightness(JSONObject style, String key) throws JSONException, NoSuchFieldException {
        String value = style.isNull(key) ? null : style.getString(key);
        if (value != null && !value.equals("Brightness.dark") && !value.equals("Brightness.light")) {
            throw new NoSuchFieldException("No such Brightness: " + value);
        }
        return value;
    }

    /** As a channel reply: Y is the messenger's reply, Z the channel's message codec. */
    public void i(Object reply) {
        ((app.flutter.common.BinaryMessenger.BinaryReply) Y)
                .reply(((app.flutter.common.MessageCodec) Z).encodeMessage(reply));
    }

    /** A parameters serialization that holds the key template in Z. */
    public static i0_2 k(Object template) {
        i0_2 serialization = new i0_2();
        serialization.Z = template;
        return serialization;
    }
}
