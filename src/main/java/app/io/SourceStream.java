package app.io;

import java.io.FilterInputStream;
import java.io.InputStream;

// A byte source read with InputStream semantics.
public class SourceStream extends FilterInputStream {
    public SourceStream(InputStream in) {
        super(in);
    }
}
