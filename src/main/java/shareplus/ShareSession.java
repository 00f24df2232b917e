package shareplus;

import java.util.concurrent.atomic.AtomicBoolean;
import replies.ReplyWrapper;

/** The share plugin's session: free until a share claims it, with the reply that waits for the share's end. */
public final class ShareSession {
    public final AtomicBoolean available = new AtomicBoolean(true);
    public ReplyWrapper pendingReply;
}
