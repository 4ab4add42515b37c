/*
 * Receives full-screen ad events and routes each one to an owner chosen by callbackType: 0 for an
 * AppOpenManager, 1 for an InterstitialLoadCallback, and any other value for a wt listener. Type 0
 * tracks the app open ad's showing flag and refetches after dismissal. Type 1 records interstitial
 * close times, resets the click count, and drops the interstitial once it shows. The remaining
 * type checks for the main thread and calls into the listener's g field, logging any
 * RemoteException instead of rethrowing it.
 */
package app.ads;

import adsdk.ContentCallback;

import android.os.RemoteException;
import android.util.Log;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.jb;
import com.google.android.gms.internal.ads.wt;
import com.smart.tv.remote.skyworth.DataHolder;

import java.util.Date;

import logging.AdLogger;
import mediation.MediationCallbacks;
import preconditions.Checks;

public final class FullScreenAdCallback extends ContentCallback {

    /**
     * Its runtime type must match callbackType, because each branch casts it without a check.
     */
    public final Object owner;
    public final int callbackType;

    /**
     * The adapter is not stored; this form always targets the wt listener branch.
     */
    public FullScreenAdCallback(AbstractAdViewAdapter adapter, MediationCallbacks listener) {
        this.callbackType = 2;
        this.owner = listener;
    }

    public FullScreenAdCallback(Object owner, int type) {
        this.callbackType = type;
        this.owner = owner;
    }

    @Override
    public final void onAdDismissed() {
        switch (callbackType) {
            case 0:
                AppOpenManager ownerObj = (AppOpenManager) owner;
                // The ad must be cleared before fetchAd: while it is still set and fresh, fetchAd
                // returns without loading.
                ownerObj.appOpenAd = null;
                AppOpenManager.isShowingAd = false;
                ownerObj.fetchAd();
                return;
            case 1:
                Log.d("TAG", "The ad was dismissed.");
                InterstitialLoadCallback callbackObj = (InterstitialLoadCallback) owner;
                // Moves the last close time into previousAdCloseTime before stamping the new one,
                // so the two fields hold the latest two dismissal times in milliseconds.
                callbackObj.dataHolder.previousAdCloseTime = callbackObj.dataHolder.lastAdCloseTime;
                Date date = new Date();
                callbackObj.dataHolder.lastAdCloseTime = date.getTime();
                // Resets the click count and clears isInterstitialShowing, which
                // AppOpenManager.onStart reads through DataHolder.instance.
                callbackObj.dataHolder.clickCount = 0;
                callbackObj.dataHolder.isInterstitialShowing=false;
                return;
            default:
                wt mediationListener = (wt) owner;
                mediationListener.getClass();
                Checks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLogger.debug("Adapter called onAdClosed.");
                try {
                    ((jb) mediationListener.g).c();
                } catch (RemoteException e) {
                    // The RemoteException is logged and not rethrown.
                    AdLogger.warn("#007 Could not call remote method.", e);
                }
        }
    }

    @Override
    public void onAdFailedToShow() {
        // Only type 1 reacts, and only by logging; other types ignore a failed show.
        switch (callbackType) {
            case 1:
                Log.d("TAG", "The ad failed to show.");
        }
    }

    @Override
    public final void onAdShown() {
        switch (callbackType) {
            case 0:
                AppOpenManager.isShowingAd = true;
                return;
            case 1:
                InterstitialLoadCallback callbackObj = (InterstitialLoadCallback) this.owner;
                // The handle is dropped as soon as the ad shows, so the same handle is not shown
                // again.
                callbackObj.dataHolder.interstitialAd = null;
                Log.d("TAG", "The ad was shown.");
                callbackObj.dataHolder.isInterstitialShowing=true;
                return;
            default:
                wt mediationListener = (wt) owner;
                mediationListener.getClass();
                Checks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLogger.debug("Adapter called onAdOpened.");
                try {
                    ((jb) mediationListener.g).q();
                } catch (RemoteException e) {
                    AdLogger.warn("#007 Could not call remote method.", e);
                }
        }
    }
}
