// Stand-in for the ads service's interstitial ad: loads answer later with a blank ad.
package interstitial;

import ads.AdRequest;

import android.content.Context;

import com.google.android.gms.internal.ads.va;

import fullscreen.FullScreenAd;
import loading.LoadCallback;

public abstract class InterstitialHandle extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        callback.answerLater(adUnitId, new va());
    }
}
