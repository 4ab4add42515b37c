package com.smart.tv.remote.skyworth;

import app.ads.InterstitialLoadCallback;

import ads.AdRequest;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import builders.AdRequestBuilder;

import interstitial.InterstitialHandle;

import java.util.Date;

/**
 * The manifest's application: settings read from the stored config, and the interstitial ad with
 * the counters that decide when it is shown.
 */
public class DataHolder extends Application {

	public static DataHolder instance;

	public SharedPreferences preferences;
	public SharedPreferences.Editor preferencesEditor;
	public String adShow;
	public String interstitialAdId;
	public int clickThreshold;
	public int timeThreshold;
	public int clickCount;
	public int interstitialRetryCount;
	public long lastAdCloseTime;
	public long previousAdCloseTime;
	public boolean isInterstitialShowing;
	public InterstitialHandle interstitialAd;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		preferencesEditor = preferences.edit();
		adShow = preferences.getString("AdShow", "unknown");
	}

	public void loadInterstitialAd() {
		InterstitialHandle.load(this, interstitialAdId, new AdRequest(new AdRequestBuilder(19)),
				new InterstitialLoadCallback(this));
	}

	/**
	 * Counts one page opened; a loaded interstitial is shown once clickThreshold pages are counted
	 * and timeThreshold ms have passed since the last one closed.
	 */
	public void checkInterstitialPage() {
		clickCount++;
		if (adShow.contains("yes")) {
			if (interstitialAd == null) {
				loadInterstitialAd();
			} else if (clickCount >= clickThreshold
					&& new Date().getTime() - lastAdCloseTime >= timeThreshold) {
				interstitialAd.show(null);
			}
		}
	}
}
