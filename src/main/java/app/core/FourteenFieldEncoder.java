/*
 * A single shared BiHandler whose handle method never returns normally: it throws the exception
 * that CommonUtils.newClassCastException builds from the left argument, and the right argument is
 * not consulted. When the class loads, the static block builds fourteen unmodifiable single-entry
 * maps keyed by FieldTag, one each for field numbers 1 through 14, all of kind DEFAULT.
 */
package app.core;

import app.dispatch.CommonUtils;
import app.handler.BiHandler;

public final class FourteenFieldEncoder implements BiHandler {
    public static final FourteenFieldEncoder instance = new FourteenFieldEncoder();

    static {
        // The entries run in ascending field-number order, one map per number, with no gaps from 1
        // to 14.
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(1, FieldKind.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(2, FieldKind.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(3, FieldKind.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(4, FieldKind.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(5, FieldKind.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(6, FieldKind.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(7, FieldKind.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(8, FieldKind.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(9, FieldKind.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(10, FieldKind.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(11, FieldKind.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(12, FieldKind.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(13, FieldKind.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(14, FieldKind.DEFAULT)));
    }

    @Override
    public final void handle(Object left, Object right) {
        // Reached for any pair of arguments; right is ignored and the thrown exception is built
        // from left alone.
        throw CommonUtils.newClassCastException(left);
    }
}
