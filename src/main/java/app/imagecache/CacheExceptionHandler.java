package app.imagecache;

import coroutinecontext.AbstractElement;
import coroutinecontext.ExecutionContext;

import coroutinehandler.ExceptionHandler;
import coroutinehandler.HandlerKey;

/**
 * Keyed by HandlerKey.INSTANCE so a coroutine context can find it as its exception handler.
 */
public final class CacheExceptionHandler extends AbstractElement implements ExceptionHandler {
    public final CacheLoader owner;

    public CacheExceptionHandler(CacheLoader owner) {
        super(HandlerKey.INSTANCE);
        this.owner = owner;
    }

    @Override
    public final void handleException(ExecutionContext context, Throwable th) {
        // Uncaught exceptions are ignored.
    }
}
