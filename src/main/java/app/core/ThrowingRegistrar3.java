package app.core;

import app.dispatch.CommonUtils;
import app.handler.BiHandler;

/**
 * Handler que registra as tags de campo 1 a 3 ao carregar a classe e
 * rejeita todo objeto recebido.
 */
public final class ThrowingRegistrar3 implements BiHandler {
        /**
         * Assigned before the static block, since static initializers run in textual order.
         */
        public static final ThrowingRegistrar3 INSTANCE = new ThrowingRegistrar3();

        static {
                CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(1, FieldKind.DEFAULT)));
                CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(2, FieldKind.DEFAULT)));
                CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(3, FieldKind.DEFAULT)));
        }

        /**
         * Never returns normally; the exception names only the first argument.
         */
        @Override
        public final void handle(Object left, Object right) {
                throw CommonUtils.newClassCastException(left);
        }

}
