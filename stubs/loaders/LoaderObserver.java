// Stand-in for the loader library's observer: whether data has been delivered.
package loaders;

public final class LoaderObserver {
    public boolean delivered;
}
