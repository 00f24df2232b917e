package app.core;

import app.dispatch.CommonUtils;
import app.handler.BiHandler;

/**
 * Handler que registra as tags de campo 1 a 7 ao carregar a classe e
 * rejeita todo objeto recebido.
 */
public final class ThrowingRegistrar7b implements BiHandler {
    /**
     * Assigned first, since static initializers run in the order written.
     */
    public static final ThrowingRegistrar7b INSTANCE = new ThrowingRegistrar7b();

    static {
        // Executes once per class load; the seven built tags are not kept.
        CommonUtils.build(CommonUtils.annotate(FieldTag.class, new FieldTagValue(1, TagEncoding.DEFAULT)));
        CommonUtils.build(CommonUtils.annotate(FieldTag.class, new FieldTagValue(2, TagEncoding.DEFAULT)));
        CommonUtils.build(CommonUtils.annotate(FieldTag.class, new FieldTagValue(3, TagEncoding.DEFAULT)));
        CommonUtils.build(CommonUtils.annotate(FieldTag.class, new FieldTagValue(4, TagEncoding.DEFAULT)));
        CommonUtils.build(CommonUtils.annotate(FieldTag.class, new FieldTagValue(5, TagEncoding.DEFAULT)));
        CommonUtils.build(CommonUtils.annotate(FieldTag.class, new FieldTagValue(6, TagEncoding.DEFAULT)));
        CommonUtils.build(CommonUtils.annotate(FieldTag.class, new FieldTagValue(7, TagEncoding.DEFAULT)));
    }

    /**
     * Every call throws, reporting only the first argument.
     */
    @Override
    public final void handle(Object object, Object object2) {
        throw CommonUtils.newClassCastException(object);
    }

}
