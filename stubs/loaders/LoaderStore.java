// Stand-in for the loader library's view model: the loaders of one owner by id.
package loaders;

import collections.IntMap;
import viewmodels.ModelProvider;

public final class LoaderStore {
    public static final ModelProvider.Factory FACTORY = (type, extras) -> new LoaderStore();
    public final IntMap loaders = new IntMap();
}
