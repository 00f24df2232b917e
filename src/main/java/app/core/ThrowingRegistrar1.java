package app.core;

import app.dispatch.CommonUtils;
import app.handler.BiHandler;

/**
 * Handler que registra a tag de campo 1 ao carregar a classe e
 * rejeita todo objeto recebido.
 */
public final class ThrowingRegistrar1 implements BiHandler {
    public static final ThrowingRegistrar1 INSTANCE = new ThrowingRegistrar1();

    static {
        // Runs once at class initialization; the built tag is discarded.
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(1, FieldKind.DEFAULT)));
    }

    /**
     * Never returns normally.
     */
    @Override
    public final void handle(Object left, Object right) {
        throw CommonUtils.newClassCastException(left);
    }

}
