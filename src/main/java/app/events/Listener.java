/*
 * A single callback that receives one value of type T.
 */
package app.events;

public interface Listener<T> {
    void accept(T data);
}
