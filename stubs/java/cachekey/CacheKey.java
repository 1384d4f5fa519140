package cachekey;

/**
 * Stand-in for Glide's cache key: what tells cached images apart; equal keys share an entry.
 */
public interface CacheKey {
}
