/*
 * Sets up the main menu screen. It logs the screen view, reads the privacy link from default
 * shared preferences with the bundled string as fallback, and gives each of the five buttons its
 * own MainMenuClickListener, told apart by an index.
 */
package com.smart.tv.remote.skyworth;

import tracking.ScreenTracker;

import app.ads.MainMenuClickListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

/**
 * Main menu: remotes, privacy policy, share, rate and exit; back opens the thank-you screen.
 */
public class MainActivity extends Activity {

	public String linkUrl;

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		ScreenTracker.trackScreen("Main");

		linkUrl = PreferenceManager.getDefaultSharedPreferences(this).getString("Privacy",
				getResources().getString(R.string.privacy_policy));

		// Array position becomes the listener's index, 0 for remotes up to 4 for exit, so
		// reordering the array changes what each button is told it is.
		int[] buttons = { R.id.remotesButton, R.id.privacyButton, R.id.shareButton,
				R.id.rateButton, R.id.exitButton };
		for (int i = 0; i < buttons.length; i++) {
			findViewById(buttons[i]).setOnClickListener(new MainMenuClickListener(this, i));
		}
	}

	@Override
	public final void onBackPressed() {
		// super is not called, so back leaves this screen open beneath the thank-you screen.
		startActivity(new Intent(this, ThankYouActivity.class));
	}
}
