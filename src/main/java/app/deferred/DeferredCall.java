/*
 * A Callable built from a kind and an owner. call ignores kind, casts owner to BarcodeModuleLogger
 * and resolves its moduleName through NameResolver.DEFAULT, so any other owner type throws
 * ClassCastException.
 */
package app.deferred;

import app.core.BarcodeModuleLogger;
import app.naming.NameResolver;

import java.util.concurrent.Callable;

public final class DeferredCall implements Callable {
    public final int kind;
    public final Object owner;

    public DeferredCall(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    // Kind 2: the version string of the logger's module.
    @Override
    public Object call() {
        return NameResolver.DEFAULT.resolve(((BarcodeModuleLogger) owner).moduleName);
    }
}
