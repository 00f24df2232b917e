/*
 * Checks that CornerRadiusProperty reads and writes one corner of a ShapedDrawable's radii array,
 * chosen by its constructor index, and that the drawable's corner callback reaches a
 * MaterialButton.
 */
package app.calendar.style;

import static org.junit.Assert.*;

import app.dispatch.MultiCallback;
import com.google.android.material.button.MaterialButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CornerRadiusPropertyTest {
    @Test
    public void cornerRadiusShiftsButton() {
        MaterialButton button = new MaterialButton(RuntimeEnvironment.getApplication());
        ShapedDrawable drawable = new ShapedDrawable(new ShapeDrawableState(new ShapeAppearance(new FixedCornerSize(20))));
        CornerRadiusProperty property = new CornerRadiusProperty(1);
        // Before cornerRadii exists, set has no effect and get reads 0 for this corner.
        property.set(drawable, 5);
        assertEquals(0, property.get(drawable), 0);
        drawable.cornerRadii = new float[4];
        drawable.cornerCallback = new MultiCallback(0, button);
        property.set(drawable, 5);
        assertEquals(5, property.get(drawable), 0);
        // After the first set the button's x0 is still 0; after the four sets of 40 it reads 4 and
        // getCornerRadius reports the common 40.
        assertEquals(0, button.x0);
        for (int i = 0; i < 4; i++) {
            new CornerRadiusProperty(i).set(drawable, 40);
        }
        assertEquals(40, drawable.getCornerRadius(), 0);
        assertEquals(4, button.x0);
    }
}
