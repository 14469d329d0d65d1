/*
 * Single shared SubscriptionAction instance, created at class initialisation and compared by
 * identity.
 */
package co.garrebex.base.ui.features.subscription;

public final class SubscriptionInitial extends SubscriptionAction {
    public static final SubscriptionInitial INSTANCE;

    static {
        INSTANCE = new SubscriptionInitial();
    }
}
