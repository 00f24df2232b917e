package attrs;

import com.waddini.R;

public class Styleable {
    public static final int[] calendarItem = R.styleable.calendarItem;
}
