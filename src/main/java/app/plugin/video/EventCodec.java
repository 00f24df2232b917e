package app.plugin.video;

import app.flutter.common.MethodCodec;
import app.flutter.common.StandardMethodCodec;

/** The codec of the video event channel. */
public final class EventCodec {
    public static final MethodCodec INSTANCE = StandardMethodCodec.INSTANCE;
}
