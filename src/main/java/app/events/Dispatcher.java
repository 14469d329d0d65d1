/*
 * Three callbacks, each of which hands a value to a given listener.
 */
package app.events;

public interface Dispatcher<T> {
    void next(Listener<T> listener, T data);

    void error(Listener<T> listener, T data);

    void complete(Listener<T> listener, T data);
}
