/*
 * Checks ShapeDrawableState defaults, its copy constructor and the drawable it creates.
 */
package app.calendar.style;

import static org.junit.Assert.*;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShapeDrawableStateTest {
    @Test
    public void defaultsCopyAndNewDrawable() {
        ShapeAppearance appearance = new ShapeAppearance(new FixedCornerSize(0));
        ShapeDrawableState state = new ShapeDrawableState(appearance);
        assertEquals(255, state.alpha);
        assertEquals(1, state.scale, 0);
        assertEquals(PorterDuff.Mode.SRC_IN, state.tintMode);
        assertEquals(Paint.Style.FILL_AND_STROKE, state.paintStyle);
        state.padding = new Rect(1, 2, 3, 4);
        state.alpha = 7;
        // The copy shares the same ShapeAppearance object but gets its own padding Rect equal to
        // the source's, so editing one padding leaves the other alone.
        ShapeDrawableState copy = new ShapeDrawableState(state);
        assertSame(appearance, copy.shapeAppearance);
        assertEquals(7, copy.alpha);
        assertEquals(state.padding, copy.padding);
        assertNotSame(state.padding, copy.padding);
        // newDrawable binds the drawable to this very state and marks both fill and stroke paths
        // dirty; the state reports no changing configurations.
        ShapedDrawable drawable = (ShapedDrawable) state.newDrawable();
        assertSame(state, drawable.state);
        assertTrue(drawable.pathDirty && drawable.strokePathDirty);
        assertEquals(0, state.getChangingConfigurations());
    }
}
