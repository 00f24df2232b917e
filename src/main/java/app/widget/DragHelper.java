package app.widget;

// Drag state of a dragged view: 0 idle, 1 dragging, 2 settling.
public class DragHelper {
    public int state;

    public boolean isSettling() {
        return state == 2;
    }
}
