/*
 * Holds a completer used to settle the output.
 */
package app.processing;

import app.futures.Completer;

public class SettableOutput {
    public Completer completer;
}
