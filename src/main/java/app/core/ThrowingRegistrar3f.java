package app.core;

import app.dispatch.CommonUtils;
import app.handler.BiHandler;

/**
 * Handler que registra as tags de campo 1 a 3 ao carregar a classe e
 * rejeita todo objeto recebido.
 */
public final class ThrowingRegistrar3f implements BiHandler {
    public static final ThrowingRegistrar3f INSTANCE = new ThrowingRegistrar3f();

    static {
        // Executed once per class load, after INSTANCE exists; the results are not stored.
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(1, FieldKind.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(2, FieldKind.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(3, FieldKind.DEFAULT)));
    }

    /**
     * Throws on every call, naming only the first argument.
     */
    @Override
    public final void handle(Object left, Object right) {
        throw CommonUtils.newClassCastException(left);
    }

}
