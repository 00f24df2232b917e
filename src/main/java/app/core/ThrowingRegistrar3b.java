package app.core;

import app.dispatch.CommonUtils;
import app.handler.BiHandler;

/**
 * Handler que registra as tags de campo 1 a 3 ao carregar a classe e
 * rejeita todo objeto recebido.
 */
public final class ThrowingRegistrar3b implements BiHandler {
        public static final ThrowingRegistrar3b INSTANCE = new ThrowingRegistrar3b();

        static {
                // Runs once per class load; tags 1 to 3 are built and the results discarded.
                CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(1, FieldKind.DEFAULT)));
                CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(2, FieldKind.DEFAULT)));
                CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(3, FieldKind.DEFAULT)));
        }

        /**
         * Every call throws; the second argument is ignored.
         */
        @Override
        public final void handle(Object left, Object right) {
                throw CommonUtils.newClassCastException(left);
        }

}
