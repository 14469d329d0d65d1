/*
 * Stateless singleton StoreState for the error case, shared through INSTANCE.
 */
package app.startup;

public final class ErrorState extends StoreState {
    public static final ErrorState INSTANCE = new ErrorState();
}
