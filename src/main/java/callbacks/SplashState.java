package callbacks;

/**
 * Callback holder handed from the consent result to the config fetch and the splash timer; owner is
 * the splash screen that they move on from.
 */
public final class SplashState {
    public final Object owner;
    public final int kind;

    public SplashState(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
