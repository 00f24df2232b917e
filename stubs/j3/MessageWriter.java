// Stand-in for the RTSP library's message writer: the connection's output stream; send sends one message, its
// lines joined by CRLF, through TaskRunnable type 23 on the writer's own thread.
package j3;

import android.os.Handler;
import android.os.HandlerThread;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class MessageWriter implements RtspClient.Writer {
    public final OutputStream out;
    final Handler sender;

    public MessageWriter(OutputStream out) {
        this.out = out;
        HandlerThread thread = new HandlerThread("RtspMessageChannel:Sender");
        thread.start();
        sender = new Handler(thread.getLooper());
    }

    @Override
    public void send(List<?> lines) {
        byte[] bytes = new u2.Joiner(RtspMessageUtil.CRLF, 1).join(lines).getBytes(StandardCharsets.UTF_8);
        sender.post(new app.dispatch.TaskRunnable(this, bytes, lines));
    }
}
