package app.core;

import app.dispatch.CommonUtils;
import app.handler.BiHandler;

/**
 * Handler que registra as tags de campo 1 a 3 ao carregar a classe e
 * rejeita todo objeto recebido.
 */
public final class ThrowingRegistrar3c implements BiHandler{
        /**
         * Assigned before the tags are registered, as static initializers run in textual order.
         */
        public static final ThrowingRegistrar3c INSTANCE = new ThrowingRegistrar3c();

        static {
                CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(1, FieldKind.DEFAULT)));
                CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(2, FieldKind.DEFAULT)));
                CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(3, FieldKind.DEFAULT)));
        }

        /**
         * Throws on every call; right is never read.
         */
        @Override
        public final void handle(Object left, Object right) {
                throw CommonUtils.newClassCastException(left);
        }

}
