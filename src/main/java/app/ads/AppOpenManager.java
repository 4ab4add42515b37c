/*
 * Keeps at most one app open ad loaded and shows it each time the whole app returns to the
 * foreground. The constructor reads the AdShow and OpenAppAd settings once and registers the
 * object for both activity callbacks and process lifecycle events. Activity callbacks track which
 * activity to show the ad on. The process ON_START event either shows a fresh ad through a type-0
 * FullScreenAdCallback or starts a new load through fetchAd. AppOpenLoadCallback fills appOpenAd
 * and loadTimeMillis when a load succeeds, and the type-0 callback clears the ad and refetches on
 * dismissal.
 */
package app.ads;

import ads.AdRequest;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.ads.q6;
import com.smart.tv.remote.skyworth.DataHolder;

import builders.AdRequestBuilder;

import java.util.Date;

/** Prefetches App Open Ads. */
public final class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public final DataHolder dataHolder;
    public q6 appOpenAd = null;
    public AppOpenLoadCallback loadCallback;
    public long loadTimeMillis = 0;
    /**
     * Static, so every instance shares it. FullScreenAdCallback type 0 sets it when the ad shows
     * and clears it on dismissal.
     */
    public static boolean isShowingAd = false;
    public final String showAdSetting;
    public final String openAppAdSetting;
    /**
     * Set when an activity starts or resumes and cleared when any activity is destroyed. onStart
     * shows the ad on it.
     */
    public Activity currentActivity;

    /** Constructor. */
    public AppOpenManager(DataHolder dataHolder) {
        // Both settings are read only once, here, so values stored later reach only managers
        // created after that.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(dataHolder);
        showAdSetting = settings.getString("AdShow", "unknown");
        openAppAdSetting = settings.getString("OpenAppAd", "unknown");
        this.dataHolder = dataHolder;
        this.dataHolder.registerActivityLifecycleCallbacks(this);
        // The process lifecycle delivers ON_START when the app as a whole comes to the foreground,
        // not once for each activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** Request an ad. */
    public final void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (appOpenAd != null && (new Date().getTime() - loadTimeMillis) < NUM_MILLISECONDS_PER_HOUR*4) {
            return;
        }
        // Reached when no ad is held or the held one is at least four hours old. For example, an
        // ad loaded 3 hours ago gives 10,800,000 ms, which is under the 14,400,000 ms limit, so it
        // is kept and no request is made. Each request gets a new callback.
        loadCallback = new AppOpenLoadCallback(this);
        AdRequestBuilder builder = new AdRequestBuilder(19);
        AdRequest request = new AdRequest(builder);

        // Loads asynchronously with the ad unit id from the OpenAppAd setting. The result arrives
        // in AppOpenLoadCallback.
        q6.a(dataHolder, openAppAdSetting, request, loadCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // show the ad (if available) when the app moves to foreground.
        if(showAdSetting.contains("yes") && !DataHolder.instance.isInterstitialShowing) {
            // Shows only when no app open ad is already on screen and the held ad is under four
            // hours old. Any other case falls to fetchAd, which itself skips the request while a
            // fresh ad is held.
            if (!isShowingAd && this.appOpenAd != null && ((new Date()).getTime() - loadTimeMillis) < NUM_MILLISECONDS_PER_HOUR * 4) {
                Log.d(LOG_TAG, "Will show ad.");

                FullScreenAdCallback fullScreenCallback = new FullScreenAdCallback(this,0);
                // Attached before b is called, so the type-0 callback receives this ad's show and
                // dismiss events.
                this.appOpenAd.b.f = fullScreenCallback;
                this.appOpenAd.b(currentActivity);
            } else {
                Log.d(LOG_TAG, "Can not show ad.");
                fetchAd();
            }
        }
        // Logged on every foreground start, whether or not ads are enabled.
        Log.d(LOG_TAG,"onStart");
    }

    /** ActivityLifecycleCallback methods. */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    private static final String LOG_TAG = "AppOpenManager";
    private static final long NUM_MILLISECONDS_PER_HOUR = 3600000L;
}
