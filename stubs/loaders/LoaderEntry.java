// Stand-in for the loader library's loader record: its loader, observer, active observers and data.
package loaders;

import holders.LoaderCore;

public final class LoaderEntry {
    public final LoaderCore loader;
    public LoaderObserver observer;
    public int activeCount;
    public Object data;

    public LoaderEntry(LoaderCore loader) {
        this.loader = loader;
    }

    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        return "LoaderInfo{" + Integer.toHexString(System.identityHashCode(this)) + " #0 : " + loader + "}";
    }
}
