package signature;

import cachekey.CacheKey;

/**
 * Stand-in for Glide's UI-mode signature: a cache key made of the night-mode bits and the app's
 * version key.
 */
public record UiModeKey(int uiMode, CacheKey versionKey) implements CacheKey {
}
