package app.api;

import android.app.Activity;
import android.content.Intent;

// The screen that starts a resolution and receives its result.
public class ActivityHost {
    public final Activity activity;

    public ActivityHost(Activity activity) {
        this.activity = activity;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
