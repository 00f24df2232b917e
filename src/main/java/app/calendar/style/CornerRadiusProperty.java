/*
 * Exposes one element of a ShapedDrawable's cornerRadii array as an animatable float, chosen by
 * componentIndex. get reads the element, or 0 when the array is null. set writes it only when the
 * value changes, and then refreshes the attached MaterialButton and the drawable.
 */
package app.calendar.style;

import app.dispatch.MultiCallback;

import com.google.android.material.button.MaterialButton;

import anim.FloatAccessor;

public final class CornerRadiusProperty extends FloatAccessor {
    public final int componentIndex;

    public CornerRadiusProperty(int componentIndex) {
        this.componentIndex = componentIndex;
    }

    @Override
    public final float get(ShapeTarget target) {
        float[] radii = ((ShapedDrawable) target).cornerRadii;
        if (radii != null) {
            return radii[this.componentIndex];
        }
        return 0.0f;
    }

    @Override
    public final void set(ShapeTarget target, float value) {
        ShapedDrawable drawable = (ShapedDrawable) target;
        float[] radii = drawable.cornerRadii;
        if (radii != null) {
            // Skipping equal values avoids invalidating the button and drawable on every animation
            // frame that repeats a value.
            if (radii[this.componentIndex] != value) {
                radii[this.componentIndex] = value;
                MultiCallback multiCallback = drawable.cornerCallback;
                if (multiCallback != null) {
                    float radius = drawable.getCornerRadius();
                    MaterialButton materialButton = (MaterialButton) multiCallback.target;
                    // The cast truncates toward zero, so a corner radius of 20 gives 2.2 and then
                    // a shift of 2. The button is invalidated only when that whole-number shift
                    // changes.
                    int shift = (int) (radius * 0.11f);
                    if (materialButton.x0 != shift) {
                        materialButton.x0 = shift;
                        materialButton.j();
                        materialButton.invalidate();
                    }
                }
                drawable.invalidateSelf();
            }
        }
    }
}
