// Stand-in for the engine's render view, which shows the mouse cursor it is given.
package app.embedding;

import android.content.Context;
import android.view.View;
import app.mouse.CursorHost;

public class EngineView extends View implements CursorHost {
    public EngineView(Context context) {
        super(context);
    }
}
