/*
 * Keeps the current activity and the result still waiting to be answered.
 */
package app.phonehint;

import android.app.Activity;
import app.flutter.common.Result;

public class HintRequestPlugin {
    public Activity activity;
    public Result pendingResult;
}
