// Stand-in for the ads service's full-screen load callback; answerLater gives its answer the way
// the service does, later on the main thread.
package loading;

import adsdk.AdLoadError;

import android.os.Handler;
import android.os.Looper;

public abstract class LoadCallback {
    public abstract void onLoaded(Object ad);

    public abstract void onLoadFailed(AdLoadError error);

    /** Fails for an empty or "unknown" ad unit id, else hands on the ad. */
    public final void answerLater(String adUnitId, Object ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty() || adUnitId.equals("unknown")) {
                onLoadFailed(new AdLoadError(1, "Invalid ad unit id: " + adUnitId));
            } else {
                onLoaded(ad);
            }
        });
    }
}
