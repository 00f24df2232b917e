/*
 * A Callable that returns the scanner options it was built with. Its int kind has no effect on the
 * result.
 */
package app.supply;

import app.common.ScannerOptions;

import java.util.concurrent.Callable;

public final class OptionsCall implements Callable {
    public final ScannerOptions options;
    public final int kind;

    public OptionsCall(ScannerOptions options, int kind) {
        this.options = options;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // Returns the stored reference itself each time, with no copy.
        return options;
    }
}
