package eb;

/**
 * The base of the kind constants in app.types (kotlinx.serialization's serial kinds under shrunk
 * names). The library's own base is sealed, so no class outside it can extend it; this one holds
 * only what the kinds hand it.
 */
public abstract class u0_2 {
    // Every kind passes 12; the constants differ only by identity.
    public final int signature;

    public u0_2(int signature) {
        this.signature = signature;
    }
}
