/*
 * Stateless singleton StoreState for the loading case, shared through INSTANCE.
 */
package app.startup;

public final class LoadingState extends StoreState {
    public static final LoadingState INSTANCE = new LoadingState();
}
