package request;

import cachekey.CacheKey;

/**
 * Stand-in for Glide's request options: the signature that keys the cached image.
 */
public class ImageOptions {

    public CacheKey signature;

    public ImageOptions withSignature(CacheKey key) {
        signature = key;
        return this;
    }
}
