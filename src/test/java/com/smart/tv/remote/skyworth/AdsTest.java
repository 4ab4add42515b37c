/*
 * Robolectric tests for ad display, driven by stored settings and by the fields of the DataHolder
 * application. Preferences are written before a screen is built so that its setup reads them,
 * while the interstitial tests set DataHolder fields directly. idle() runs the main looper so that
 * ad loads posted there finish before the assertions. The tests cover banners on the list and
 * remote screens, the interstitial page counter and its load retries, and when the app-open ad is
 * shown or replaced.
 */
package com.smart.tv.remote.skyworth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.AdView;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AppOpenManager;

import com.google.android.gms.internal.ads.q6;

import interstitial.InterstitialHandle;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	/**
	 * The cast holds because the manifest names DataHolder as the application.
	 */
	private final DataHolder app = (DataHolder) RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static AdView banner(View container) {
		return (AdView) ((ViewGroup) container).getChildAt(0);
	}

	@Test
	public void listAndRemoteBannersFollowAdShowWithTheirStoredUnitIds() {
		prefs.edit().putString("AdShow", "yes").putString("BannerAd", "banner-1")
				.putString("CollapsibleBannerAd", "collapsible-1").commit();
		AdView list = banner(Robolectric.buildActivity(RemoteListActivity.class).setup().get().findViewById(R.id.adView));
		assertEquals("banner-1", list.adUnitId);
		assertNotNull(list.adSize);
		AdView remote = banner(Robolectric.buildActivity(RemoteActivity.class).setup().get().findViewById(R.id.adView1));
		assertEquals("collapsible-1", remote.adUnitId);
		// The remote screen's banner is collapsible, and its request carries a "collapsible" extra
		// of "bottom".
		assertEquals("bottom", remote.request.builder.extras.get(0).getString("collapsible"));

		// With AdShow set to "no", both containers are hidden instead of holding a banner.
		prefs.edit().putString("AdShow", "no").commit();
		assertEquals(View.GONE, Robolectric.buildActivity(RemoteListActivity.class).setup().get()
				.findViewById(R.id.adView).getVisibility());
		assertEquals(View.GONE, Robolectric.buildActivity(RemoteActivity.class).setup().get()
				.findViewById(R.id.adView1).getVisibility());
	}

	@Test
	public void interstitialShowsOnceEnoughPagesAndTimeHavePassed() {
		app.adShow = "yes";
		app.interstitialAdId = "interstitial-1";
		app.clickThreshold = 2;
		app.timeThreshold = 60000;
		app.lastAdCloseTime = 5;
		// On the first call clickCount is 1 and no ad is loaded, so a load starts; idle() lets it
		// finish.
		app.checkInterstitialPage();
		idle();
		InterstitialHandle ad = app.interstitialAd;
		assertNotNull(ad);
		// With the counter reset, the next call counts 1, below the threshold of 2, so the same ad
		// stays loaded.
		app.clickCount = 0;
		app.checkInterstitialPage();
		assertSame(ad, app.interstitialAd);
		// Now clickCount reaches 2 and far more than 60000 ms have passed since time 5, so the ad
		// is shown.
		app.checkInterstitialPage();
		// Shown and closed at once.
		assertNull(app.interstitialAd);
		assertEquals(5, app.previousAdCloseTime);
		assertTrue(app.lastAdCloseTime > 5);
		assertEquals(0, app.clickCount);
		assertFalse(app.isInterstitialShowing);

		app.loadInterstitialAd();
		idle();
		// Five pages are counted, but the close just recorded is under 60000 ms old, so the fresh
		// ad is kept rather than shown.
		app.clickCount = 5;
		app.checkInterstitialPage();
		assertNotNull(app.interstitialAd);
	}

	@Test
	public void aFailedInterstitialLoadIsTriedThreeTimesMoreThenTheCountResets() {
		// An id of "unknown" makes every load fail. The four log lines under the tag are the first
		// try plus three retries, after which the retry count is back to 0.
		app.interstitialAdId = "unknown";
		app.loadInterstitialAd();
		idle();
		assertEquals(4, ShadowLog.getLogsForTag("Interstial").size());
		assertEquals(0, app.interstitialRetryCount);
		assertNull(app.interstitialAd);
	}

	/**
	 * Preferences are committed before setup so that the screen reads them. The manager is created
	 * after the screen and idled until its first ad has loaded.
	 */
	private AppOpenManager appOpenManagerOver(ActivityController screen) {
		prefs.edit().putString("AdShow", "yes").putString("OpenAppAd", "app-open-1").commit();
		screen.setup();
		AppOpenManager manager = new AppOpenManager(app);
		idle();
		assertNotNull(manager.appOpenAd);
		return manager;
	}

	@Test
	public void appOpenAdShowsWhenTheAppReturnsToTheForegroundThenAFreshOneLoads() {
		ActivityController<StartActivity> screen = Robolectric.buildActivity(StartActivity.class);
		AppOpenManager manager = appOpenManagerOver(screen);
		q6 first = manager.appOpenAd;
		// Stopping and restarting the screen is the return to the foreground that shows the first
		// ad. Afterwards a new ad has taken its place, and the restarted screen is
		// currentActivity.
		screen.pause().stop();
		assertNull(first.b.f);
		screen.start();
		idle();
		assertNotNull(first.b.f);
		assertSame(screen.get(), manager.currentActivity);
		assertNotSame(first, manager.appOpenAd);
		assertFalse(AppOpenManager.isShowingAd);
	}

	@Test
	public void appOpenAdIsNotShownWhileAnInterstitialShowsNorOnceOlderThanFourHours() {
		AppOpenManager manager = appOpenManagerOver(Robolectric.buildActivity(StartActivity.class));
		q6 ad = manager.appOpenAd;
		app.isInterstitialShowing = true;
		manager.onStart();
		idle();
		assertNull(ad.b.f);
		assertSame(ad, manager.appOpenAd);

		app.isInterstitialShowing = false;
		// The load time is set 4 hours and 1 second back, just past the age limit, so the old ad
		// is not shown and a fresh one replaces it.
		manager.loadTimeMillis = new Date().getTime() - 4 * 3600000L - 1000;
		manager.onStart();
		idle();
		assertNull(ad.b.f);
		assertNotSame(ad, manager.appOpenAd);
	}
}
