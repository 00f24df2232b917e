package app.core;

import app.dispatch.CommonUtils;
import app.encoding.BiHandler;

public final class OneFieldEncoder implements BiHandler {
    public static final OneFieldEncoder instance = new OneFieldEncoder();

    static {
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapQ1(Message.class, new FieldEntry(1, FieldEncoding.DEFAULT)));
    }

    @Override
    public final void handle(Object left, Object right) {
        throw CommonUtils.newClassCastException(left);
    }
}
