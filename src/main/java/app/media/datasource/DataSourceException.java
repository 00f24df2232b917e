/*
 * An IOException that carries only an integer reason code, given by the caller.
 */
package app.media.datasource;

import java.io.IOException;

public class DataSourceException extends IOException {
    public final int reason;

    public DataSourceException(int reason) {
        this.reason = reason;
    }
}
