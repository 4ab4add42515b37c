/*
 * Robolectric tests for the welcome screen, the exit dialog, the main menu and the thank-you
 * screen, checking which screen each button or back press starts. Settings go into default shared
 * preferences before a screen is built. adShow, which DataHolder read in onCreate, is also set
 * directly when a test needs it changed. Buttons that end the process are clicked through
 * expectExit, which turns System.exit into a SecurityException.
 */
package com.smart.tv.remote.skyworth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import ads.AdSize;
import ads.AdView;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private final DataHolder app = (DataHolder) RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

	/** Clicks a button that ends the app, keeping the test JVM alive through its System.exit. */
	static void expectExit(View button) {
		SecurityManager before = System.getSecurityManager();
		// checkExit throws, so the exit never happens. The empty checkPermission lets everything
		// else go ahead, including putting the previous manager back.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(Permission permission) {
			}
		});
		try {
			button.performClick();
			// Reached only if the click returned without calling System.exit.
			fail("the app did not exit");
		} catch (SecurityException expected) {
		} finally {
			System.setSecurityManager(before);
		}
	}

	private static String screen(Intent intent) {
		return intent.getComponent().getClassName();
	}

	@Test
	public void welcomeShowsTheInterstitialAndBannerAndOpensTheMenu() {
		prefs.edit().putString("AdShow", "yes").putString("BannerAd", "banner-1").commit();
		// The preference alone comes too late, because DataHolder copied AdShow into adShow when
		// the app was created.
		app.adShow = "yes";
		app.interstitialAdId = "interstitial-1";
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// None was loaded, so a load started; the next visit shows it and it closes.
		assertNotNull(app.interstitialAd);
		Robolectric.buildActivity(StartActivity.class).setup();
		assertNull(app.interstitialAd);
		assertTrue(app.lastAdCloseTime > 0);

		AdView banner = (AdView) ((ViewGroup) start.findViewById(R.id.adView3)).getChildAt(0);
		assertEquals("banner-1", banner.adUnitId);
		assertNotNull(banner.request);
		// textView2 is the welcome screen's way into the main menu.
		start.findViewById(R.id.textView2).performClick();
		assertEquals(MainActivity.class.getName(), screen(shadowOf(start).getNextStartedActivity()));
	}

	@Test
	public void backOnWelcomeOpensTheExitDialogWhoseYesClosesTheApp() {
		prefs.edit().putString("AdShow", "yes").commit();
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		start.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertSame(AdSize.i, ((AdView) ((ViewGroup) dialog.findViewById(R.id.adView2)).getChildAt(0)).adSize);
		// Yes both finishes the welcome screen and exits the process.
		expectExit(dialog.findViewById(R.id.dialogYesButton));
		assertTrue(start.isFinishing());
	}

	@Test
	public void withoutAdShowBannersHideAndTheDialogsNoLeavesTheAppOpen() {
		// Nothing is stored under AdShow here, so the banners are hidden.
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		assertEquals(View.GONE, start.findViewById(R.id.adView3).getVisibility());
		start.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(View.GONE, dialog.findViewById(R.id.adView2).getVisibility());
		// No only dismisses the dialog, and the welcome screen keeps running.
		dialog.findViewById(R.id.dialogNoButton).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(start.isFinishing());
	}

	@Test
	public void mainMenuButtonsOpenTheirScreensAndBackThanks() {
		prefs.edit().putString("Privacy", "https://example.com/p").commit();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(main);
		main.findViewById(R.id.remotesButton).performClick();
		Intent remotes = shadow.getNextStartedActivity();
		assertEquals(RemoteListActivity.class.getName(), screen(remotes));
		// The remotes button passes "remote" = "1" and counts one page towards the interstitial.
		assertEquals("1", remotes.getStringExtra("remote"));
		assertEquals(1, app.clickCount);

		main.findViewById(R.id.privacyButton).performClick();
		// The privacy button opens the link stored under Privacy, not the bundled one.
		assertEquals(Uri.parse("https://example.com/p"), shadow.getNextStartedActivity().getData());
		main.findViewById(R.id.shareButton).performClick();
		Intent share = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		main.findViewById(R.id.rateButton).performClick();
		Intent rate = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// Rate opens a view intent whose link ends with this app's package id.
		assertTrue(rate.getDataString().endsWith("id=com.smart.tv.remote.skyworth"));

		main.onBackPressed();
		assertEquals(ThankYouActivity.class.getName(), screen(shadow.getNextStartedActivity()));
		// Exit ends the process, and the main screen is already finishing by the time the exit is
		// attempted.
		expectExit(main.findViewById(R.id.exitButton));
		assertTrue(main.isFinishing());
	}

	@Test
	public void backOnThankYouClosesEveryScreen() {
		ThankYouActivity thanks = Robolectric.buildActivity(ThankYouActivity.class).setup().get();
		// Back on the thank-you screen is consumed, so onKeyDown returns true, and the screen
		// finishes.
		assertTrue(thanks.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(thanks.isFinishing());
	}
}
