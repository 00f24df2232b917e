/*
 * Holds the completer that is used when the surface output closes.
 */
package app.processing;

import app.futures.Completer;

public class SurfaceOutputEntry {
    public Completer closeCompleter;
}
