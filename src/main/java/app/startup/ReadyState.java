/*
 * Stateless singleton StoreState for the ready case, shared through INSTANCE.
 */
package app.startup;

public final class ReadyState extends StoreState {
    public static final ReadyState INSTANCE = new ReadyState();
}
