/*
 * Holds one shared, preset RetryAction constant, built once with fixed arguments.
 */
package app.camera.internal;

import app.media.loader.RetryAction;

public class Loader {
    public static final RetryAction DONT_RETRY_FATAL = new RetryAction(3, -9223372036854775807L, false);
}
