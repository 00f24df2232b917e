package app.activity;

import android.app.Activity;
import java.util.ArrayList;

/** An activity whose back press goes to its dispatcher's callbacks first. */
public class BackPressedActivity extends Activity {
    private final BackDispatcher backDispatcher = new BackDispatcher(this);

    public BackDispatcher getBackDispatcher() {
        return backDispatcher;
    }

    /** Runs the last added back callback, or finishes the activity when there is none. */
    public static class BackDispatcher {
        public final ArrayList<Runnable> callbacks = new ArrayList<>();
        private final Activity activity;

        BackDispatcher(Activity activity) {
            this.activity = activity;
        }

        public void onBackPressed() {
            if (callbacks.isEmpty()) {
                activity.finish();
            } else {
                callbacks.get(callbacks.size() - 1).run();
            }
        }
    }
}
