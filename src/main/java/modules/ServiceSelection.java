package modules;

/**
 * The module choice that {@code app.ads.ipc.AdServiceFactory.createService} returns (Play services'
 * dynamite selection result, which is not served here). No caller reads a field of it, so it has none.
 */
public final class ServiceSelection {
}
