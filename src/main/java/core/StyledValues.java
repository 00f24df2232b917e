package core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public class StyledValues {
    // A colour resource is resolved through the context; an absent value gives null.
    public static ColorStateList readColor(Context context, TypedArray a, int index) {
        int id = a.getResourceId(index, 0);
        if (id != 0) {
            ColorStateList list = context.getColorStateList(id);
            if (list != null) {
                return list;
            }
        }
        return a.getColorStateList(index);
    }
}
