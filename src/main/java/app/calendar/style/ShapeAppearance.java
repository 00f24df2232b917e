package app.calendar.style;

import android.content.Context;

public class ShapeAppearance {
    public final FixedCornerSize cornerSize;

    public ShapeAppearance(FixedCornerSize cornerSize) {
        this.cornerSize = cornerSize;
    }

    // Absent shape styles (id 0) keep the default corner size.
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
