package app.core;

import app.dispatch.CommonUtils;
import app.encoding.BiHandler;

public final class FourteenFieldEncoder implements BiHandler {
    public static final FourteenFieldEncoder instance = new FourteenFieldEncoder();

    static {
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapQ1(Message.class, new FieldEntry(1, FieldEncoding.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapQ1(Message.class, new FieldEntry(2, FieldEncoding.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapQ1(Message.class, new FieldEntry(3, FieldEncoding.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapQ1(Message.class, new FieldEntry(4, FieldEncoding.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapQ1(Message.class, new FieldEntry(5, FieldEncoding.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapQ1(Message.class, new FieldEntry(6, FieldEncoding.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapQ1(Message.class, new FieldEntry(7, FieldEncoding.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapQ1(Message.class, new FieldEntry(8, FieldEncoding.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapQ1(Message.class, new FieldEntry(9, FieldEncoding.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapQ1(Message.class, new FieldEntry(10, FieldEncoding.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapQ1(Message.class, new FieldEntry(11, FieldEncoding.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapQ1(Message.class, new FieldEntry(12, FieldEncoding.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapQ1(Message.class, new FieldEntry(13, FieldEncoding.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapQ1(Message.class, new FieldEntry(14, FieldEncoding.DEFAULT)));
    }

    @Override
    public final void handle(Object left, Object right) {
        throw CommonUtils.newClassCastException(left);
    }
}
