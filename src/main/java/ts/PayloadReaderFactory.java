package ts;

/** Makes the payload readers of a transport stream; formats are the closed-caption formats. */
public final class PayloadReaderFactory {
    public final int flags;
    public final com.google.common.collect.ImmutableList formats;

    public PayloadReaderFactory(int flags, com.google.common.collect.ImmutableList formats) {
        this.flags = flags;
        this.formats = formats;
    }
}
