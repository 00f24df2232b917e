/*
 * An IOException type that carries no message, cause or extra state.
 */
package app.media.datasource;

import java.io.IOException;

public class CleartextNotPermittedException extends IOException {
}
