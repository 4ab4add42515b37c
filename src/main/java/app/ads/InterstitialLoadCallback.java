/*
 * Handles the result of an interstitial load for the DataHolder it was created with. On success it
 * stores the handle, resets the retry counter, and attaches a type-1 FullScreenAdCallback so that
 * show and dismiss events update the same DataHolder. On failure it clears the handle and reloads,
 * up to three times in a row.
 */
package app.ads;

import adsdk.AdLoadError;

import android.os.RemoteException;
import android.util.Log;

import binder.ContentCallbackAdapter;
import binder.ContentCallbackSink;

import com.google.android.gms.internal.ads.va;
import com.smart.tv.remote.skyworth.DataHolder;

import interstitial.InterstitialHandle;
import loading.LoadCallback;
import logging.AdLogger;

public final class InterstitialLoadCallback extends LoadCallback {
    public final DataHolder dataHolder;

    public InterstitialLoadCallback(DataHolder dataHolder)
    {
        this.dataHolder = dataHolder;
    }

    @Override
    public final void onLoaded(Object appAd) {
        this.dataHolder.interstitialAd = (InterstitialHandle)appAd;
        Log.d("Interstial","onAdLoaded Loaded");
        dataHolder.interstitialRetryCount=0;

        FullScreenAdCallback fullScreenContentCallback = new FullScreenAdCallback(this,1);
        // The handle is cast to va to reach its callback sink c. A null sink leaves the ad without
        // content callbacks.
        va loadedAd = (va) dataHolder.interstitialAd;
        loadedAd.getClass();
        try {
            ContentCallbackSink callbackSink = loadedAd.c;
            if (callbackSink != null) {
                callbackSink.setContentCallback(new ContentCallbackAdapter(fullScreenContentCallback));
            }
        } catch (RemoteException e) {
            AdLogger.warn("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void onLoadFailed(AdLoadError loadAdError) {
        dataHolder.interstitialAd = null;
        Log.d("Interstial","onAdFailedToLoad = "+dataHolder.interstitialRetryCount + loadAdError);
        // Example: the first failure sees a count of 0 and retries with the count at 1, then 2,
        // then 3. The fourth failure sees 3, resets it to 0 and stops, so one load makes at most
        // four attempts.
        if(dataHolder.interstitialRetryCount < 3) {
            dataHolder.interstitialRetryCount = dataHolder.interstitialRetryCount + 1;
            dataHolder.loadInterstitialAd();
        }else
        {
            dataHolder.interstitialRetryCount=0;
        }
    }
}
