package app.events;

public final class Subscription<T> {

    public Dispatcher<T> dispatcher;
    public T value;
    public Listener<T> listener;

    /**
     * Clears every field, then sends the last value through next at most once, so repeat calls do
     * nothing.
     */
    public final synchronized void dispose() {
        Dispatcher<T> currentDispatcher = dispatcher;
        if (currentDispatcher != null) {
            Listener<T> currentListener = listener;
            T currentValue = value;
            dispatcher = null;
            listener = null;
            value = null;
            currentDispatcher.next(currentListener, currentValue);
        }
    }

}
