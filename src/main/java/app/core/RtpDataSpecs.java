package app.core;

import android.net.Uri;

import app.media.StreamSpec;

import java.util.Collections;
import java.util.Map;

/**
 * Classe util, para criar especificações de fonte para o rtp
 * */
public abstract class RtpDataSpecs {
    public static StreamSpec buildRtpDataSpec(int localUdpPortToBind) {
        Uri uri = Uri.parse("rtp://0.0.0.0:" + localUdpPortToBind);
        Map map = Collections.EMPTY_MAP;
        return new StreamSpec(uri, 1, null, map, 0L, -1L, null, 0);
    }
}
