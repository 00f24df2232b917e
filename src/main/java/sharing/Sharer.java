package sharing;

import android.content.Context;
import android.content.Intent;
import java.util.Map;

/** The share plugin's sharer: opens the system share sheet for the text and subject in the arguments. */
public final class Sharer {
    public final Context context;

    public Sharer(Context context) {
        this.context = context;
    }

    public void share(Map arguments) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, (String) arguments.get("text"));
        if (arguments.get("subject") != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, (String) arguments.get("subject"));
        }
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
