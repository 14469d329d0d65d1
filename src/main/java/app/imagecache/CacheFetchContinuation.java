/*
 * Suspension state for CacheLoader.fetch. Its fields hold the cache loader, callback, bitmap,
 * request and image result across a suspension. label records where fetch resumes, and result
 * carries the value it resumes with. invokeSuspend re-enters fetch with this object as its
 * continuation.
 */
package app.imagecache;

import android.graphics.Bitmap;

import coroutines.ContinuationBase;

import imagerequest.ImageRequest;
import imagerequest.ImageResult;

public final class CacheFetchContinuation extends ContinuationBase {
    public CacheLoader cacheHolder;
    public NoOpCallback callback;
    public Bitmap bitmap;
    public Object result;
    public ImageRequest request;
    public ImageResult imageResult;
    public int label;
    public final CacheLoader owner;

    public CacheFetchContinuation(CacheLoader owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend call.
        this.label |= Integer.MIN_VALUE;
        return CacheLoader.fetch(this.owner, null, 0, this);
    }
}
