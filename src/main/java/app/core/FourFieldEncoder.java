package app.core;

import app.dispatch.CommonUtils;
import app.encoding.BiHandler;

public final class FourFieldEncoder implements BiHandler {
    public static final FourFieldEncoder instance = new FourFieldEncoder();

    static {
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapQ1(Message.class, new FieldEntry(1, FieldEncoding.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapQ1(Message.class, new FieldEntry(2, FieldEncoding.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapQ1(Message.class, new FieldEntry(3, FieldEncoding.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapQ1(Message.class, new FieldEntry(4, FieldEncoding.DEFAULT)));
    }

    @Override
    public final void handle(Object left, Object right) {
        throw CommonUtils.newClassCastException(left);
    }
}
