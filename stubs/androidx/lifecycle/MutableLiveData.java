// Stand-in for the lifecycle library's mutable live data: setValue sets the value, postValue posts it to main.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

public class MutableLiveData {
    public volatile Object value;

    public void setValue(Object v) {
        value = v;
    }

    public void postValue(Object v) {
        new Handler(Looper.getMainLooper()).post(() -> setValue(v));
    }
}
