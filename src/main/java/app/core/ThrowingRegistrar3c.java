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
                CommonUtils.build(CommonUtils.annotate(FieldTag.class, new FieldTagValue(1, TagEncoding.DEFAULT)));
                CommonUtils.build(CommonUtils.annotate(FieldTag.class, new FieldTagValue(2, TagEncoding.DEFAULT)));
                CommonUtils.build(CommonUtils.annotate(FieldTag.class, new FieldTagValue(3, TagEncoding.DEFAULT)));
        }

        /**
         * Throws on every call; object2 is never read.
         */
        @Override
        public final void handle(Object object, Object object2) {
                throw CommonUtils.newClassCastException(object);
        }

}
