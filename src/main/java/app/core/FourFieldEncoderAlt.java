package app.core;

import app.dispatch.CommonUtils;
import app.encoding.BiHandler;

public final class FourFieldEncoderAlt implements BiHandler {
    public static final FourFieldEncoderAlt instance = new FourFieldEncoderAlt();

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
