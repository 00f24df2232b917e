/*
 * An immutable corner size holding one float, which ShapedDrawable uses as its radius.
 */
package app.calendar.style;

public class FixedCornerSize {
    public final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }
}
