package app.core;

import app.dispatch.CommonUtils;
import app.handler.BiHandler;

/**
 * Handler que registra as tags de campo 1 a 3 ao carregar a classe e
 * rejeita todo objeto recebido.
 */
public final class ThrowingRegistrar3d implements BiHandler {
    public static final ThrowingRegistrar3d INSTANCE = new ThrowingRegistrar3d();

    static {
        // Executed once when the class initializes; tags 1, 2 and 3 are built and discarded.
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(1, FieldKind.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(2, FieldKind.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(3, FieldKind.DEFAULT)));
    }

    /**
     * Never completes normally; only the first argument is reported.
     */
    @Override
    public final void handle(Object left, Object right) {
        throw CommonUtils.newClassCastException(left);
    }

}
