package datasource;

import java.io.IOException;

/** A UDP channel failed to open. */
public final class ChannelException extends IOException {
    public ChannelException(Throwable cause) {
        super(cause);
    }
}
