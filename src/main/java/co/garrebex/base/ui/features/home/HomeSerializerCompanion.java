/*
 * Returns the shared HomeNavArgSerializer instance that serializes HomeNavArg values.
 */
package co.garrebex.base.ui.features.home;

public final class HomeSerializerCompanion {
    public final kotlinx.serialization.KSerializer<HomeNavArg> serializer() {
        return HomeNavArgSerializer.INSTANCE;
    }
}
