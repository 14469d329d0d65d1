/*
 * Returns the single SubscriptionArgSerializer instance each call; nothing is built.
 */
package co.garrebex.base.ui.features.subscription;

import kotlinx.serialization.KSerializer;

public final class SubscriptionSerializerHolder {
    public final KSerializer serializer() {
        return SubscriptionArgSerializer.INSTANCE;
    }
}
