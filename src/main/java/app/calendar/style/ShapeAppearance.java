package app.calendar.style;

import android.content.Context;

public class ShapeAppearance {
    public final FixedCornerSize cornerSize;

    public ShapeAppearance(FixedCornerSize cornerSize) {
        this.cornerSize = cornerSize;
    }

    // The shape styles are not read (fromStyleResource discards the result): the corner size is the default.
    public static Builder builder(Context context, int shapeResId, int overlayResId, FixedCornerSize defaultSize) {
        return new Builder(defaultSize);
    }

    public static class Builder {
        public FixedCornerSize cornerSize;

        public Builder(FixedCornerSize cornerSize) {
            this.cornerSize = cornerSize;
        }

        public ShapeAppearance build() {
            return new ShapeAppearance(cornerSize);
        }
    }
}
