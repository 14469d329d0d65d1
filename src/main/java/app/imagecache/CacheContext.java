package app.imagecache;

import android.content.Context;

import imageload.ImageDefaults;
import imageload.ImageLoader;

import imagerequest.ImageDownloader;

public final class CacheContext {
    public final ImageDownloader downloader;
    public final Context context;
    public final ImageLoader cache;

    public CacheContext(Context context) {
        // Keeps the application context rather than the one passed in, so a shorter-lived context
        // is not retained.
        this.context = context.getApplicationContext();
        this.downloader = ImageDefaults.DEFAULT;
        this.cache = new ImageLoader();
    }
}
