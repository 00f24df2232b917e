package app.core;

import android.net.Uri;

import app.media.StreamSpec;

import java.util.Collections;

/**
 * Classe util, para criar especificações de fonte para o rtp
 * */
public abstract class RtpDataSpecs {
    public static StreamSpec buildRtpDataSpec(int localUdpPortToBind) {
        Uri uri = Uri.parse("rtp://0.0.0.0:" + localUdpPortToBind);
        return new StreamSpec(uri, 1, null, Collections.EMPTY_MAP, 0L, -1L, null, 0);
    }
}
