// Stand-in for the ads service's full-screen content callback.
package adsdk;

public abstract class ContentCallback {
    public void onAdShown() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow() {
    }
}
