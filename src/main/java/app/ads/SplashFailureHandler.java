package app.ads;

import android.content.Intent;
import android.util.Log;

import com.smart.tv.remote.skyworth.SplashActivity;
import com.smart.tv.remote.skyworth.StartActivity;

import consent.ConsentFailureListener;

public final class SplashFailureHandler implements ConsentFailureListener {
    public final SplashActivity activity;

    public SplashFailureHandler(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Logs the error's a and b, then opens StartActivity. The splash activity is not finished
     * here.
     */
    public void onFailure(A0.b_2 errorInfo) {
        int i = SplashActivity.DEFAULT_VALUE;
        SplashActivity splashActivity = activity;
        Log.w("SampleSplash", errorInfo.a + ": " + errorInfo.b);
        Log.d("SampleSplash", "2");
        splashActivity.startActivity(new Intent(splashActivity, StartActivity.class));
    }
}
