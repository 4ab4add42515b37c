/*
 * Starts a consent update when the splash screen opens and leaves the outcome to two listeners,
 * ConsentHandler on success and SplashFailureHandler on failure. onCreate takes a new ConsentState
 * from the ConsentService singleton's factory and keeps it in startupState. It then flags the
 * state as update-requested and hands a ConsentRunnable to the service's executor to run.
 */
package com.smart.tv.remote.skyworth;

import tracking.ScreenTracker;

import consent.ConsentFactory;
import consent.ConsentRunnable;
import consent.ConsentService;
import consent.ConsentState;

import app.ads.ConsentHandler;
import app.ads.SplashFailureHandler;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import consentparams.ConsentRequestParameters;

import java.util.Timer;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class SplashActivity extends Activity {
	public Timer splashTimer;
	public int splashCounter = 0;
	public ConsentState startupState;
	private final AtomicBoolean isProcessed = new AtomicBoolean(false);


	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);	
		
		ScreenTracker.trackScreen("Splash");
		
		Log.d("YoyoSplash", "1");
		
		ConsentRequestParameters consentParameters = new ConsentRequestParameters();
		ConsentState state = (ConsentState) ((ConsentFactory) ConsentService.getInstance(this).factory).create();
		startupState = state;
		ConsentHandler successListener = new ConsentHandler(SplashActivity.this);
		SplashFailureHandler failureListener = new SplashFailureHandler(SplashActivity.this);
		// Mark the update as requested, then run it on the service's executor
		synchronized (state.lock) {
			// The flag is written under state.lock, so code that reads it under the same lock sees
			// it set.
			state.updateRequested = true;
		}
		ConsentService service = state.service;
		ConsentRunnable task = new ConsentRunnable(service, this, consentParameters, successListener,
				failureListener, 0);
		((Executor) service.executor).execute(task);
	}
}
