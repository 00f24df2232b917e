/*
 * Holds the shared drawing state of a ShapedDrawable: shape, colors, tint, stroke, padding,
 * elevation, shadow settings and alpha. newDrawable creates drawables that share this state
 * object, and the copy constructor makes an independent state for a drawable that needs its own.
 * The field defaults are the same in both constructors, and the copy constructor then overwrites
 * every field from its source.
 */
package app.calendar.style;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ShapeDrawableState extends Drawable.ConstantState {
    public ElevationOverlay elevationOverlay;
    public ColorStateList fillColor = null;
    public float interpolation;
    public float parentElevation;
    public Rect padding;
    public Paint.Style paintStyle;
    public float scale;
    public shadow.ShadowHelper shadowHelper;
    public int shadowMode;
    public int shadowRotation;
    public ShapeAppearance shapeAppearance;
    public ColorStateList strokeColor;
    public float strokeWidth;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    /**
     * Alpha uses the 0 to 255 range, and 255 is fully opaque.
     */
    public int alpha = 255;
    public float elevation = 0.0f;

    @Override
    public final int getChangingConfigurations() {
        // Reports no configuration-dependent changes for drawables built from this state.
        return 0;
    }

    public ShapeDrawableState(ShapeAppearance appearance) {
        this.strokeColor = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.tintList = null;
        this.padding = null;
        this.scale = 1.0f;
        this.interpolation = 1.0f;
        this.parentElevation = 0.0f;
        this.shadowRotation = 0;
        this.shadowMode = 0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeAppearance = appearance;
        this.shadowHelper = null;
    }

    @Override
    public Drawable newDrawable() {
        // Each call returns a distinct drawable that holds this same state object, with both
        // path-dirty flags set before it is returned.
        ShapedDrawable drawable = new ShapedDrawable(this);
        drawable.pathDirty = true;
        drawable.strokePathDirty = true;
        return drawable;
    }

    public ShapeDrawableState(ShapeDrawableState shapeDrawableState) {
        this.strokeColor = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.tintList = null;
        this.padding = null;
        this.scale = 1.0f;
        this.interpolation = 1.0f;
        this.parentElevation = 0.0f;
        this.shadowRotation = 0;
        this.shadowMode = 0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        // Apart from padding, object fields are copied by reference, so the shape appearance,
        // overlay, shadow helper and color lists are shared with the source state.
        this.shapeAppearance = shapeDrawableState.shapeAppearance;
        this.elevationOverlay = shapeDrawableState.elevationOverlay;
        this.shadowHelper = shapeDrawableState.shadowHelper;
        this.strokeWidth = shapeDrawableState.strokeWidth;
        this.fillColor = shapeDrawableState.fillColor;
        this.strokeColor = shapeDrawableState.strokeColor;
        this.tintMode = shapeDrawableState.tintMode;
        this.tintList = shapeDrawableState.tintList;
        this.alpha = shapeDrawableState.alpha;
        this.scale = shapeDrawableState.scale;
        this.shadowMode = shapeDrawableState.shadowMode;
        this.interpolation = shapeDrawableState.interpolation;
        this.elevation = shapeDrawableState.elevation;
        this.parentElevation = shapeDrawableState.parentElevation;
        this.shadowRotation = shapeDrawableState.shadowRotation;
        this.paintStyle = shapeDrawableState.paintStyle;
        // Padding is the only field copied into a new object, so changing one state's padding Rect
        // leaves the other alone. A null source padding leaves this one null.
        if (shapeDrawableState.padding != null) {
            this.padding = new Rect(shapeDrawableState.padding);
        }
    }
}
