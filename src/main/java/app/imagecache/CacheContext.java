/*
 * Bundles the application context with the default request options and a fresh ImageLoaderOptions
 * used for image caching.
 */
package app.imagecache;

import android.content.Context;

import imageload.ImageDefaults;
import coil.util.ImageLoaderOptions;

import coil.request.DefaultRequestOptions;

public final class CacheContext {
    public final DefaultRequestOptions downloader;
    public final Context context;
    public final ImageLoaderOptions cache;

    public CacheContext(Context context) {
        // Keeps the application context rather than the caller's context, so holding this object
        // does not keep an Activity alive.
        this.context = context.getApplicationContext();
        this.downloader = ImageDefaults.DEFAULT;
        this.cache = new ImageLoaderOptions();
    }
}
