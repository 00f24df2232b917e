/*
 * An abstract getter and setter pair for one float property of a ShapeTarget.
 */
package anim;

import app.calendar.style.ShapeTarget;

public abstract class FloatAccessor {
    public abstract float get(ShapeTarget target);

    public abstract void set(ShapeTarget target, float value);
}
