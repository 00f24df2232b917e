// Stand-in for the engine's context type.
package ud;

import android.content.Context;
import android.content.ContextWrapper;

public class d_2 extends ContextWrapper {
    public d_2(Context base) {
        super(base);
    }
}
