// Stand-in for the ads service's full-screen content callback.
package adsdk;

public abstract class ContentCallback {
    public void onAdShown() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow() {
    }

    /** How the ads service shows an ad here: it is closed at once. */
    public final void shownAndClosedAtOnce() {
        onAdShown();
        onAdDismissed();
    }
}
