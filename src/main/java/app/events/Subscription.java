package app.events;

public final class Subscription<T> {

    public Dispatcher<T> dispatcher;
    public T value;
    public Listener<T> listener;

    /**
     * Sends the last value through next at most once, then clears every field, so repeat calls do
     * nothing.
     */
    public final synchronized void dispose() {
        Dispatcher<T> currentDispatcher = dispatcher;
        if (currentDispatcher != null) {
            currentDispatcher.next(listener, value);
            dispatcher = null;
            listener = null;
            value = null;
        }
    }

}
