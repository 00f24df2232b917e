// Stand-in for the emoji library's singleton: load state and init callbacks under a lock. No emoji
// font loads here, so processing leaves the text as it is.
package emojisupport;

import emoji.InitCallback;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class EmojiRegistry {
    public static final int LOAD_STATE_LOADING = 0;
    public static final int LOAD_STATE_SUCCEEDED = 1;
    private static final EmojiRegistry INSTANCE = new EmojiRegistry();
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final List<InitCallback> initCallbacks = new ArrayList<>();
    public int loadState = LOAD_STATE_LOADING;

    public static EmojiRegistry getInstance() {
        return INSTANCE;
    }

    public int getLoadState() {
        lock.readLock().lock();
        try {
            return loadState;
        } finally {
            lock.readLock().unlock();
        }
    }

    public CharSequence process(CharSequence text) {
        return text;
    }
}
