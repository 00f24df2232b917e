/*
 * Holds one shared handler whose handle call always throws. Loading the class builds, for each
 * number 1 through 11, a single-entry mapping from FieldTag.class to a FieldEntry with that number
 * and FieldKind.DEFAULT, and passes it to copyUnmodifiable.
 */
package app.core;

import app.dispatch.CommonUtils;
import app.handler.BiHandler;

/**
 * Handler que registra as tags de campo 1 a 11 ao carregar a classe e
 * rejeita todo objeto recebido.
 */
public final class ThrowingRegistrar11 implements BiHandler {
        /**
         * Static initializers run in textual order, so INSTANCE exists before the eleven calls
         * below are made.
         */
        public static final ThrowingRegistrar11 INSTANCE = new ThrowingRegistrar11();

        static {
                // The return value of each call is dropped, so whatever these lines achieve
                // happens inside CommonUtils.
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
        }

        @Override
        public final void handle(Object left, Object right) {
                // The thrown exception is the one newClassCastException builds from left; right is
                // never read.
                throw CommonUtils.newClassCastException(left);
        }

}
