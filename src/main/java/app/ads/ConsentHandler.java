/*
 * Reacts to the end of a consent form shown by a SplashActivity. Any form error is logged. Then,
 * only when the activity's startupState check passes, a ConfigFetchTask is built with the app's
 * url resource and a SplashState callback, and is started. If building or starting that task
 * throws, the activity opens StartActivity directly instead.
 */
package app.ads;

import android.content.Intent;
import android.util.Log;

import callbacks.SplashState;

import consent.ConsentResultListener;
import consent.FormError;

import com.smart.tv.remote.skyworth.R;
import com.smart.tv.remote.skyworth.SplashActivity;
import com.smart.tv.remote.skyworth.StartActivity;

public final class ConsentHandler implements ConsentResultListener {
    public final SplashActivity activity;

    public ConsentHandler(SplashActivity activity) {
        this.activity = activity;
    }

    public final void onConsentResult(FormError errorInfo) {
        SplashActivity splashActivity = activity;
        // A null error means there is no failure to report, and the flow continues the same way.
        if (errorInfo != null) {
            Log.w("SampleSplash", errorInfo.errorCode + ": " + errorInfo.message);
        }
        if (splashActivity.startupState.a()) {
            try {
                String url = splashActivity.getResources().getString(R.string.url);
                SplashState splashCallback = new SplashState(splashActivity, 17);
                ConfigFetchTask configFetchTask = new ConfigFetchTask();
                configFetchTask.result = "no";
                configFetchTask.context = splashActivity;
                configFetchTask.url = url;
                configFetchTask.splashCallback = splashCallback;
                configFetchTask.execute(new String[0]);
            } catch (Exception unused) {
                splashActivity.startActivity(new Intent(splashActivity, StartActivity.class));
            }
            Log.d("SampleSplash", "consent true");
        }
    }
}
