// Stand-in for a support library's task description helper.
package android.support.v4.media.session;

import android.app.ActivityManager;

public class TaskDescriptionHelper {
    public static ActivityManager.TaskDescription createTaskDescription(int color, String label) {
        return new ActivityManager.TaskDescription(label, 0, color);
    }
}
