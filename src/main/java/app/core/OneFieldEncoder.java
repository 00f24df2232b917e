/*
 * A single shared BiHandler whose handle method always throws
 * CommonUtils.newClassCastException(left); loading the class builds one unmodifiable FieldTag map
 * for field 1.
 */
package app.core;

import app.dispatch.CommonUtils;
import app.handler.BiHandler;

public final class OneFieldEncoder implements BiHandler {
    public static final OneFieldEncoder instance = new OneFieldEncoder();

    static {
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(1, FieldKind.DEFAULT)));
    }

    @Override
    public final void handle(Object left, Object right) {
        throw CommonUtils.newClassCastException(left);
    }
}
