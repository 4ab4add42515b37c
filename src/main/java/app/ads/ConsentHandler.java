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
        // A null errorInfo only skips the log. The rest runs either way.
        if (errorInfo != null) {
            int i = SplashActivity.DEFAULT_VALUE;
            Log.w("SampleSplash", errorInfo.errorCode + ": " + errorInfo.message);
        }
        // Nothing further happens unless startupState.a() is true, and in that case there is no
        // navigation here.
        if (splashActivity.startupState.a()) {
            try {
                String string = splashActivity.getResources().getString(R.string.url);
                SplashState loadHandler = new SplashState(splashActivity, 17);
                ConfigFetchTask consentTask = new ConfigFetchTask();
                consentTask.result = "no";
                consentTask.context = splashActivity;
                consentTask.url = string;
                consentTask.splashCallback = loadHandler;
                consentTask.execute(new String[0]);
            } catch (Exception unused) {
                splashActivity.startActivity(new Intent(splashActivity, StartActivity.class));
            }
            // Logged after the fallback as well.
            Log.d("SampleSplash", "consent true");
        }
    }
}
