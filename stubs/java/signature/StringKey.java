package signature;

import cachekey.CacheKey;

/**
 * Stand-in for Glide's string signature: a cache key made of a string.
 */
public record StringKey(String value) implements CacheKey {
}
