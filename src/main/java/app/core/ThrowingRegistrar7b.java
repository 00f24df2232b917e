/*
 * Holds a shared handler that always throws. On class loading it creates INSTANCE, then passes
 * seven single-entry mappings to copyUnmodifiable, each from FieldTag.class to a FieldEntry
 * numbered 1 through 7 with FieldKind.DEFAULT.
 */
package app.core;

import app.dispatch.CommonUtils;
import app.handler.BiHandler;

/**
 * Handler que registra as tags de campo 1 a 7 ao carregar a classe e
 * rejeita todo objeto recebido.
 */
public final class ThrowingRegistrar7b implements BiHandler {
    public static final ThrowingRegistrar7b INSTANCE = new ThrowingRegistrar7b();

    static {
        // Entries go in ascending order from 1, and no result is kept.
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(1, FieldKind.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(2, FieldKind.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(3, FieldKind.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(4, FieldKind.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(5, FieldKind.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(6, FieldKind.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(7, FieldKind.DEFAULT)));
    }

    @Override
    public final void handle(Object left, Object right) {
        // Every call ends here by throwing what newClassCastException(left) returns, whatever
        // right holds.
        throw CommonUtils.newClassCastException(left);
    }

}
