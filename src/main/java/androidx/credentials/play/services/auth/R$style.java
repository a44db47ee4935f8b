/*
 * Holds one constant style identifier, and its private constructor blocks instances.
 */
package androidx.credentials.play.services.auth;

public final class R$style {
    public static final int Theme_Hidden = 2131952222;

    private R$style() {
    }
}
