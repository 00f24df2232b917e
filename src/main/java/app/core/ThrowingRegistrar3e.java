package app.core;

import app.dispatch.CommonUtils;
import app.handler.BiHandler;

/**
 * Handler que registra as tags de campo 1 a 3 ao carregar a classe e
 * rejeita todo objeto recebido.
 */
public final class ThrowingRegistrar3e implements BiHandler {
    public static final ThrowingRegistrar3e INSTANCE = new ThrowingRegistrar3e();

    static {
        // Runs once at class initialization; the build results for tags 1 to 3 are discarded.
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(1, FieldKind.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(2, FieldKind.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(3, FieldKind.DEFAULT)));
    }

    /**
     * Always throws; right plays no part.
     */
    @Override
    public final void handle(Object left, Object right) {
        throw CommonUtils.newClassCastException(left);
    }

}
