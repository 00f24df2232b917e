package app.core;

import app.dispatch.CommonUtils;
import app.handler.BiHandler;

/**
 * Handler que registra as tags de campo 1 e 2 ao carregar a classe e
 * rejeita todo objeto recebido.
 */
public final class ThrowingRegistrar2 implements BiHandler {
        public static final ThrowingRegistrar2 INSTANCE = new ThrowingRegistrar2();

        static {
                // Runs once at class initialization; the results of build are discarded.
                CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(1, FieldKind.DEFAULT)));
                CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(2, FieldKind.DEFAULT)));
        }

        /**
         * Always throws for the first argument and never reads the second.
         */
        @Override
        public final void handle(Object left, Object right) {
                throw CommonUtils.newClassCastException(left);
        }

}
