package app.core;

import app.dispatch.CommonUtils;
import app.handler.BiHandler;

/**
 * Handler que registra as tags de campo 1 a 7 ao carregar a classe e
 * rejeita todo objeto recebido.
 */
public final class ThrowingRegistrar7 implements BiHandler {
        /**
         * Exists before the static block registers anything.
         */
        public static final ThrowingRegistrar7 INSTANCE = new ThrowingRegistrar7();

        static {
                // Runs once at class initialization, building tags 1 through 7 in order and
                // discarding each result.
                CommonUtils.build(CommonUtils.annotate(FieldTag.class, new FieldTagValue(1, TagEncoding.DEFAULT)));
                CommonUtils.build(CommonUtils.annotate(FieldTag.class, new FieldTagValue(2, TagEncoding.DEFAULT)));
                CommonUtils.build(CommonUtils.annotate(FieldTag.class, new FieldTagValue(3, TagEncoding.DEFAULT)));
                CommonUtils.build(CommonUtils.annotate(FieldTag.class, new FieldTagValue(4, TagEncoding.DEFAULT)));
                CommonUtils.build(CommonUtils.annotate(FieldTag.class, new FieldTagValue(5, TagEncoding.DEFAULT)));
                CommonUtils.build(CommonUtils.annotate(FieldTag.class, new FieldTagValue(6, TagEncoding.DEFAULT)));
                CommonUtils.build(CommonUtils.annotate(FieldTag.class, new FieldTagValue(7, TagEncoding.DEFAULT)));
        }

        /**
         * Always throws; the exception is built from the first argument and object2 is ignored.
         */
        @Override
        public final void handle(Object object, Object object2) {
                throw CommonUtils.newClassCastException(object);
        }

}
