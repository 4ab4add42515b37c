package com.smart.tv.remote.skyworth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import consumerir.IrEmitterStandIn;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the app under Robolectric as Android would and prints each screen reached.
 * Run with -Dtest=Launch while the config server is up.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	/** Runs the main looper until done holds, at most timeoutMs. */
	public static void idleUntil(BooleanSupplier done, long timeoutMs) throws InterruptedException {
		long deadline = System.currentTimeMillis() + timeoutMs;
		while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/** The screen that the activity starts next, waited for at most timeoutMs. */
	public static Intent awaitNextScreen(Activity activity, long timeoutMs) throws InterruptedException {
		idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, timeoutMs);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void launch() throws Exception {
		IrEmitterStandIn.install(true);
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		System.out.println("Screen: " + splash.getLocalClassName());
		Intent next = awaitNextScreen(splash, 15000);
		Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
				.asSubclass(Activity.class), next).setup().get();
		System.out.println("Screen: " + screen.getLocalClassName());
		System.out.println("Stored settings: " + PreferenceManager.getDefaultSharedPreferences(screen).getAll());
	}
}
