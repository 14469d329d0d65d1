/*
 * Holds its listener only weakly and forwards each value while that listener is still reachable.
 * Once the listener has been collected, the next value disposes the subscription instead.
 */
package app.events;

import java.lang.ref.WeakReference;

public final class WeakListener<T> implements Listener<T> {
    public Subscription<T> subscription;
    public final WeakReference<Listener<T>> listenerRef;

    public WeakListener(Listener<T> listener) {
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void accept(T v) {
        Listener<T> listener = listenerRef.get();
        if (listener != null) {
            listener.accept(v);
        } else {
            // subscription must be assigned before a value can arrive after collection, or this
            // throws NullPointerException.
            subscription.dispose();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof WeakListener) {
            Listener<T> listener = listenerRef.get();
            return ((listener != null) && (listener == (((WeakListener<?>) obj).listenerRef.get()))) || super.equals(obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        Listener<T> listener = listenerRef.get();
        // The hash follows the live listener, then falls back to identity once it is collected, so
        // it can change while stored.
        return (listener != null ? listener.hashCode() : super.hashCode());
    }
}
