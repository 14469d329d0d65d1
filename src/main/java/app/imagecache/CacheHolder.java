/*
 * Holds one mutable static ImageLoader slot, null until some code assigns it, alongside a
 * singleton instance.
 */
package app.imagecache;

public final class CacheHolder {
    public static coil.ImageLoader cacheInstance;
    public static final CacheHolder INSTANCE = new CacheHolder();
}
