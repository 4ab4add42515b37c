/*
 * Robolectric tests of what the splash screen does at startup. Each test either starts
 * SplashActivity against a local HTTP server bound to the address in R.string.url, or with nothing
 * listening there, or calls the splash's failure handler or timer task directly. It then checks
 * the next started screen, the default SharedPreferences and the fields on the DataHolder
 * application. tearDown stops the server and cancels any splash timer, so the next test can bind
 * the same address and no timer keeps firing after a test ends.
 */
package com.smart.tv.remote.skyworth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.ads.SplashFailureHandler;
import app.ads.SplashTimerTask;

import callbacks.SplashState;

import com.google.android.gms.internal.ads.va;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Timer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
	/**
	 * The cast needs the test application to be a DataHolder, and prefs reads that application's
	 * default preferences.
	 */
	private final DataHolder app = (DataHolder) RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
	private HttpServer server;
	/**
	 * Kept in a field so tearDown can cancel its timer even when an assertion fails.
	 */
	private SplashActivity splash;

	@After
	public void tearDown() {
		if (server != null) {
			server.stop(0);
		}
		if (splash != null && splash.splashTimer != null) {
			splash.splashTimer.cancel();
		}
	}

	/** Answers on the address that R.string.url names. */
	private void serve(int status, String body) throws Exception {
		URL url = new URL(app.getString(R.string.url));
		// R.string.url must name an explicit port: URL.getPort gives -1 otherwise, and
		// InetSocketAddress rejects that.
		server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
		server.createContext(url.getPath(), exchange -> {
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			// With an empty body, as in the 404 test, a length of 0 makes HttpServer send a
			// chunked response, and close ends it.
			exchange.sendResponseHeaders(status, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
	}

	private String nextScreen() throws Exception {
		// Needs the started intent to name its component explicitly, else getComponent is null.
		return Launch.awaitNextScreen(splash, 10000).getComponent().getClassName();
	}

	@Test
	public void startStoresTheServedConfigAndOpensWelcome() throws Exception {
		// The path is relative, so it resolves against the working directory the tests run from.
		serve(200, new String(Files.readAllBytes(Paths.get("stubs/config/config.json")), StandardCharsets.UTF_8));
		splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals(StartActivity.class.getName(), nextScreen());
		assertEquals("config-banner", prefs.getString("BannerAd", null));
		assertEquals("config-interstitial", prefs.getString("InterstitialAd", null));
		assertEquals("config-app-open", prefs.getString("OpenAppAd", null));
		assertEquals("config-native", prefs.getString("NativeAdvanceAd", null));
		assertEquals("config-collapsible", prefs.getString("CollapsibleBannerAd", null));
		assertEquals("https://example.com/config-privacy", prefs.getString("Privacy", null));
		assertEquals("yes", app.adShow);
		assertEquals(2, app.clickThreshold);
		assertEquals(30000, app.timeThreshold);
		// The splash moved on because the interstitial had loaded.
		assertNotNull(app.interstitialAd);
	}

	@Test
	public void failedFetchStoresBundledValuesAndOpensWelcomeAtOnce() throws Exception {
		// Nothing listens: the connection is refused.
		splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals(StartActivity.class.getName(), nextScreen());
		// A null timer shows the failure path moved on without starting the splash timer.
		assertNull(splash.splashTimer);
		assertEquals("yes", prefs.getString("AdShow", null));
		assertEquals(app.getString(R.string.bannerAdId), prefs.getString("BannerAd", null));
		assertEquals(app.getString(R.string.privacy_policy), prefs.getString("Privacy", null));
		assertEquals(1, app.clickThreshold);
		assertEquals(10000, app.timeThreshold);

		// Truncated JSON must end the same way as a refused connection.
		serve(200, "{\"BannerAd\": ");
		splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals(StartActivity.class.getName(), nextScreen());
		assertNull(splash.splashTimer);
	}

	@Test
	public void otherAnswerThan200KeepsStoredSettingsAndRunsTheTimer() throws Exception {
		// Values stored before start, which the 404 path must leave in place and load into the
		// application.
		prefs.edit().putString("AdShow", "no").putString("BannerAd", "kept").putInt("ClickThresold", 7).commit();
		serve(404, "");
		splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Waits because the timer exists only once the fetch's answer has been handled.
		Launch.idleUntil(() -> splash.splashTimer != null, 10000);
		assertNotNull(splash.splashTimer);
		assertEquals("kept", prefs.getString("BannerAd", null));
		assertEquals("no", app.adShow);
		assertEquals(7, app.clickThreshold);
		// Nothing is started while the timer is still ticking.
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void consentFailureOpensWelcome() {
		// Built without setup, so the activity is not created and no fetch runs; the handler is
		// called directly.
		splash = Robolectric.buildActivity(SplashActivity.class).get();
		new SplashFailureHandler(splash).onFailure(new consent.FormError(2, "form error"));
		assertEquals(StartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void splashTimerMovesOnOnceTheAdHasLoadedOrAfterItsSixthTick() {
		splash = Robolectric.buildActivity(SplashActivity.class).get();
		SplashTimerTask task = new SplashTimerTask(new SplashState(splash, 17));
		splash.splashTimer = new Timer();
		// The task runs by hand rather than on the Timer, so ticks are counted exactly: with no
		// ad, six runs start nothing and the seventh opens StartActivity.
		for (int tick = 0; tick < 6; tick++) {
			task.run();
		}
		assertNull(shadowOf(splash).getNextStartedActivity());
		task.run();
		assertEquals(StartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

		// Resetting the counter means the next start can come only from the loaded ad, not from
		// the tick count.
		splash.splashCounter = 0;
		splash.splashTimer = new Timer();
		app.interstitialAd = new va();
		task.run();
		assertEquals(StartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}
}
