package attrs;

import com.waddini.R;

public class Styleable {
    public static final int[] calendarItem = R.styleable.calendarItem;
    /** The text view's attributes; index 14 is emojiCompatEnabled. */
    public static final int[] TEXT_ATTRS = R.styleable.AppCompatTextView;
}
