package app.core;

import app.dispatch.CommonUtils;
import app.handler.BiHandler;

/**
 * Handler que registra as tags de campo 1 a 11 ao carregar a classe e
 * rejeita todo objeto recebido.
 */
public final class ThrowingRegistrar11 implements BiHandler {
        /**
         * Created before the static block runs, so INSTANCE already exists when the tags are
         * registered.
         */
        public static final ThrowingRegistrar11 INSTANCE = new ThrowingRegistrar11();

        static {
                // Runs once at class initialization; tags 1 through 11 are built in ascending
                // order and each result is discarded.
                CommonUtils.build(CommonUtils.annotate(FieldTag.class, new FieldTagValue(1, TagEncoding.DEFAULT)));
                CommonUtils.build(CommonUtils.annotate(FieldTag.class, new FieldTagValue(2, TagEncoding.DEFAULT)));
                CommonUtils.build(CommonUtils.annotate(FieldTag.class, new FieldTagValue(3, TagEncoding.DEFAULT)));
                CommonUtils.build(CommonUtils.annotate(FieldTag.class, new FieldTagValue(4, TagEncoding.DEFAULT)));
                CommonUtils.build(CommonUtils.annotate(FieldTag.class, new FieldTagValue(5, TagEncoding.DEFAULT)));
                CommonUtils.build(CommonUtils.annotate(FieldTag.class, new FieldTagValue(6, TagEncoding.DEFAULT)));
                CommonUtils.build(CommonUtils.annotate(FieldTag.class, new FieldTagValue(7, TagEncoding.DEFAULT)));
                CommonUtils.build(CommonUtils.annotate(FieldTag.class, new FieldTagValue(8, TagEncoding.DEFAULT)));
                CommonUtils.build(CommonUtils.annotate(FieldTag.class, new FieldTagValue(9, TagEncoding.DEFAULT)));
                CommonUtils.build(CommonUtils.annotate(FieldTag.class, new FieldTagValue(10, TagEncoding.DEFAULT)));
                CommonUtils.build(CommonUtils.annotate(FieldTag.class, new FieldTagValue(11, TagEncoding.DEFAULT)));
        }

        /**
         * Always throws, naming only the first argument; the second is never read.
         */
        @Override
        public final void handle(Object object, Object object2) {
                throw CommonUtils.newClassCastException(object);
        }

}
