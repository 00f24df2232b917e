/*
 * Paints its bounds as one anti-aliased rounded rectangle, filled with a color and alpha taken
 * from a ShapeDrawableState, and hands that state out as its constant state.
 */
package app.calendar.style;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import app.dispatch.MultiCallback;

// A rounded shape filled from its shared state; cornerCallback tells a button about radius changes.
public class ShapedDrawable extends Drawable implements ShapeTarget {
    public final ShapeDrawableState state;
    public float[] cornerRadii;
    public MultiCallback cornerCallback;
    public boolean pathDirty;
    public boolean strokePathDirty;

    public ShapedDrawable(ShapeDrawableState state) {
        this.state = state;
    }

    // While cornerRadii is set, its first (top-left) radius stands for the drawable's radius.
    public float getCornerRadius() {
        if (cornerRadii != null) {
            return cornerRadii[0];
        }
        // With no cornerRadii and no shape appearance the radius is 0, so the rectangle has square
        // corners.
        return state.shapeAppearance == null ? 0.0f : state.shapeAppearance.cornerSize.size;
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(state.fillColor == null ? 0 : state.fillColor.getColorForState(getState(), 0));
        // setAlpha runs after setColor, so the state's alpha replaces whatever alpha the chosen
        // color carried.
        paint.setAlpha(state.alpha);
        float radius = getCornerRadius();
        canvas.drawRoundRect(new RectF(getBounds()), radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // The alpha is stored in the state object, not in this drawable, and shows on the redraw
        // that invalidateSelf asks for.
        state.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
