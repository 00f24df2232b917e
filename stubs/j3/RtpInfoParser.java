// Stand-in for the RTSP library's RTP-Info parser: one entry per track url.
package j3;

import android.net.Uri;
import java.util.ArrayList;

public final class RtpInfoParser {
    public static com.google.common.collect.ImmutableList<Object> parse(Uri base, String header) {
        ArrayList<Object> entries = new ArrayList<>();
        for (String entry : header.split(",")) {
            entries.add(entry.trim());
        }
        return com.google.common.collect.ImmutableList.copyOf(entries);
    }
}
