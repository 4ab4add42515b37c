/*
 * Consent-failure callback for a SplashActivity that moves the app past the splash screen when the
 * consent form fails.
 */
package app.ads;

import android.content.Intent;
import android.util.Log;

import com.smart.tv.remote.skyworth.SplashActivity;
import com.smart.tv.remote.skyworth.StartActivity;

import consent.ConsentFailureListener;
import consent.FormError;

public final class SplashFailureHandler implements ConsentFailureListener {
    public final SplashActivity activity;

    public SplashFailureHandler(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Logs the error's code and message, then opens StartActivity. The splash activity is not
     * finished here.
     */
    public void onFailure(FormError errorInfo) {
        SplashActivity splashActivity = activity;
        // errorInfo is dereferenced without a null check, so this callback needs a non-null error.
        Log.w("SampleSplash", errorInfo.errorCode + ": " + errorInfo.message);
        Log.d("SampleSplash", "2");
        splashActivity.startActivity(new Intent(splashActivity, StartActivity.class));
    }
}
