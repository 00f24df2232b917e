/*
 * A single shared BiHandler whose handle method always throws the exception built by
 * CommonUtils.newClassCastException from the left argument. Loading the class builds four
 * unmodifiable single-entry maps keyed by FieldTag, with field numbers 1 to 4, each of kind
 * DEFAULT.
 */
package app.core;

import app.dispatch.CommonUtils;
import app.handler.BiHandler;

public final class FourFieldEncoder implements BiHandler {
    public static final FourFieldEncoder instance = new FourFieldEncoder();

    static {
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(1, FieldKind.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(2, FieldKind.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(3, FieldKind.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(4, FieldKind.DEFAULT)));
    }

    @Override
    public final void handle(Object left, Object right) {
        throw CommonUtils.newClassCastException(left);
    }
}
