package ts;

/** Makes the payload readers of a transport stream; formats are the closed-caption formats. */
public final class PayloadReaderFactory {
    public final int flags;
    public final collect.Items formats;

    public PayloadReaderFactory(int flags, collect.Items formats) {
        this.flags = flags;
        this.formats = formats;
    }
}
