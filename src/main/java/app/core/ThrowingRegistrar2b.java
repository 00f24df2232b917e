package app.core;

import app.dispatch.CommonUtils;
import app.handler.BiHandler;

/**
 * Handler que registra as tags de campo 1 e 2 ao carregar a classe e
 * rejeita todo objeto recebido.
 */
public final class ThrowingRegistrar2b implements BiHandler {
    public static final ThrowingRegistrar2b INSTANCE = new ThrowingRegistrar2b();

    static {
        // Runs once at class initialization, after INSTANCE is assigned.
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(1, FieldKind.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(2, FieldKind.DEFAULT)));
    }

    /**
     * Always throws; only the first argument reaches the exception.
     */
    @Override
    public final void handle(Object left, Object right) {
        throw CommonUtils.newClassCastException(left);
    }

}
