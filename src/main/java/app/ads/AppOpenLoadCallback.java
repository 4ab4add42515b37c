/*
 * On a successful load, stores the ad and the time it loaded on the AppOpenManager that fetchAd
 * passed in. A failed load changes nothing, so any earlier ad stays in place.
 */
package app.ads;

import adsdk.AdLoadError;

import com.google.android.gms.internal.ads.q6;

import java.util.Date;

import loading.LoadCallback;

/** Load callback for app open ad. */
public final class AppOpenLoadCallback extends LoadCallback {
    public final AppOpenManager owner;

    public AppOpenLoadCallback(AppOpenManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoaded(Object appOpenAd) {
        owner.appOpenAd = (q6) appOpenAd;
        // fetchAd and onStart compare this time against a four-hour limit.
        owner.loadTimeMillis = new Date().getTime();
    }

    @Override
    public final void onLoadFailed(AdLoadError error) {
    }
}
