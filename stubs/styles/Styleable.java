// Stand-in for the text-view library's styleable: index 14 is emojiCompatEnabled.
package styles;

public final class Styleable {
    public static final int[] TEXT_ATTRS = com.waddini.R.styleable.AppCompatTextView;
}
