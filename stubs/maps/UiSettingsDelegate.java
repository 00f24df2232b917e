// Stand-in for the maps library's UI-settings delegate proxy.
package maps;

import android.os.IBinder;

public class UiSettingsDelegate extends app.gms.binder.BaseProxy {
    public UiSettingsDelegate(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor);
    }
}
