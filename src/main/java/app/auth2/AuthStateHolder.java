/*
 * Keeps a final back-reference to the AuthRepository whose constructor creates it.
 */
package app.auth2;

public final class AuthStateHolder {
    public final AuthRepository owner;

    public AuthStateHolder(AuthRepository owner) {
        this.owner = owner;
    }
}
