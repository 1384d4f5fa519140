package signature;

import cachekey.CacheKey;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Glide's app-version signature store: the version key of each package.
 */
public final class AppVersionKeys {

    public static final ConcurrentHashMap<String, CacheKey> keys = new ConcurrentHashMap<>();

    private AppVersionKeys() {
    }
}
