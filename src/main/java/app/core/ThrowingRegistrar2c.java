package app.core;

import app.dispatch.CommonUtils;
import app.handler.BiHandler;

/**
 * Handler que registra as tags de campo 1 e 2 ao carregar a classe e
 * rejeita todo objeto recebido.
 */
public final class ThrowingRegistrar2c implements BiHandler {
        public static final ThrowingRegistrar2c INSTANCE = new ThrowingRegistrar2c();

        static {
                // Runs once when the class initializes; neither built tag is stored.
                CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(1, FieldKind.DEFAULT)));
                CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(2, FieldKind.DEFAULT)));
        }

        /**
         * Always throws for the first argument; the second is unused.
         */
        @Override
        public final void handle(Object left, Object right) {
                throw CommonUtils.newClassCastException(left);
        }

}
