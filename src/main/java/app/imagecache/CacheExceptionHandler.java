package app.imagecache;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Keyed by CoroutineExceptionHandler.Key so a coroutine context can find it as its exception handler.
 */
public final class CacheExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final coil.ImageLoader owner;

    public CacheExceptionHandler(coil.ImageLoader owner) {
        super(CoroutineExceptionHandler.Key);
        this.owner = owner;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
        // Uncaught exceptions are ignored.
    }
}
