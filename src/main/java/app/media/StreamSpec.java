/*
 * Holds every parameter of one stream read as a final field: address, HTTP method, body, request
 * headers, start position, length, key and flags.
 */
package app.media;

import android.net.Uri;

import java.util.Map;

// Where and how to read a stream.
public class StreamSpec {
    public final Uri uri;
    public final int httpMethod;
    public final byte[] httpBody;
    public final Map httpRequestHeaders;
    public final long position;
    public final long length;
    public final String key;
    public final int flags;

    /**
     * Stores each argument as given, with no checks, so the body array and header map stay shared
     * with the caller.
     */
    public StreamSpec(Uri uri, int httpMethod, byte[] httpBody, Map httpRequestHeaders, long position, long length, String key, int flags) {
        this.uri = uri;
        this.httpMethod = httpMethod;
        this.httpBody = httpBody;
        this.httpRequestHeaders = httpRequestHeaders;
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }
}
