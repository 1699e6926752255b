package app.oaid;

import android.util.LruCache;

/**
 * The shared in-memory cache: the least recently used entries go first once maxSize is passed.
 */
public final class MemoryCache extends LruCache<String, Object> {

    public MemoryCache(int maxSize) {
        super(maxSize);
    }
}
