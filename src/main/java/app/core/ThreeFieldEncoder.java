/*
 * A single shared BiHandler whose handle method always throws the exception
 * CommonUtils.newClassCastException builds from left. Its static block builds three unmodifiable
 * FieldTag maps, for fields 1 to 3, each of kind DEFAULT.
 */
package app.core;

import app.dispatch.CommonUtils;
import app.handler.BiHandler;

public final class ThreeFieldEncoder implements BiHandler {
    public static final ThreeFieldEncoder instance = new ThreeFieldEncoder();

    static {
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(1, FieldKind.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(2, FieldKind.DEFAULT)));
        CommonUtils.copyUnmodifiable(CommonUtils.singletonMapField(FieldTag.class, new FieldEntry(3, FieldKind.DEFAULT)));
    }

    @Override
    public final void handle(Object left, Object right) {
       throw CommonUtils.newClassCastException(left);
    }
}
