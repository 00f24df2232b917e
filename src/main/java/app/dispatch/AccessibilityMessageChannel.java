package app.dispatch;

/**
 * The accessibility channel; handler receives its messages once the engine sets one.
 */
public class AccessibilityMessageChannel {
    public io.flutter.view.b_2 handler;
}
