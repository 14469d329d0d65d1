/*
 * Stateless singleton StoreState for the idle case, shared through INSTANCE.
 */
package app.startup;

public final class IdleState extends StoreState {
    public static final IdleState INSTANCE = new IdleState();
}
