/*
 * Downloads a JSON ad configuration from the url field in the background and copies its ad unit
 * ids, show flag, privacy link, and click and time thresholds into the default shared preferences.
 * Back on the main thread, onPostExecute fills in built-in defaults when no AdShow value was ever
 * stored, loads the settings into the DataHolder singleton, may start an interstitial load, and
 * creates the AppOpenManager. It then drives the splash screen: a "yes" result starts a repeating
 * SplashTimerTask, and any other result opens StartActivity directly. The context and url fields
 * must be set before execute.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import callbacks.SplashState;

import com.smart.tv.remote.skyworth.DataHolder;
import com.smart.tv.remote.skyworth.R;
import com.smart.tv.remote.skyworth.SplashActivity;
import com.smart.tv.remote.skyworth.StartActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigFetchTask extends AsyncTask<String, Void, String> {

    public Context context;
    public String url;
    /**
     * Holds "yes" or "no" from doInBackground and is read again in onPostExecute.
     */
    public String result;
    public SharedPreferences.Editor prefsEditor;
    public SplashState splashCallback;

    @Override
    public final String doInBackground(String... urls) {
        HttpURLConnection urlConnection = null;
        try {
            // The urls arguments are ignored; the address comes from the url field.
            URL url = new URL(this.url);
            urlConnection = (HttpURLConnection) url.openConnection();
            int code = urlConnection.getResponseCode();
            // Other status codes are only logged and leave the stored settings unchanged.
            if (code == 200) {
                BufferedReader in=new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                System.out.print("YoyoNetworkRequest"+in);
                Log.d("YoyoNetworkRequest", String.valueOf(in));
                StringBuilder sb = new StringBuilder();
                String line;
                // Lines are concatenated without their line breaks before parsing.
                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
                JSONObject reader = new JSONObject(String.valueOf(sb));
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
                prefsEditor = settings.edit();
                // Each get throws JSONException when its key is missing, which ends the task with
                // "no". Because editor changes apply only at commit, a partial answer stores
                // nothing.
                prefsEditor.putString("BannerAd", String.valueOf(reader.get("BannerAd")));
                prefsEditor.putString("InterstitialAd", String.valueOf(reader.get("InterstitialAd")));
                prefsEditor.putString("OpenAppAd", String.valueOf(reader.get("OpenAppAd")));
                prefsEditor.putString("AdShow", String.valueOf(reader.get("AdShow")));
                prefsEditor.putString("NativeAdvanceAd", String.valueOf(reader.get("NativeAdvanceAd")));
                prefsEditor.putString("Privacy", String.valueOf(reader.get("Privacy")));
                // click and timediff are cast straight to int, so they must arrive as JSON
                // integers.
                prefsEditor.putInt("ClickThresold",(int) reader.get("click"));
                prefsEditor.putInt("TimeThresold",(int) reader.get("timediff"));
                prefsEditor.putString("CollapsibleBannerAd", String.valueOf(reader.get("CollapsibleBannerAd")));
                // commit writes synchronously, before the task finishes.
                prefsEditor.commit();
                Log.d("YoyoNetworkRequest", "YoyoNetworkRequest"+reader.get("AdShow"));
            } else {
                Log.d("YoyoNetworkRequest", String.valueOf(urlConnection.getResponseCode()));
            }
            // The result is "yes" unless an IOException or JSONException was thrown.
            return result = "yes";
        } catch (IOException | JSONException e) {
            Log.d("YoyoNetworkRequest", e.toString());
            return result = "no";
        } finally {
            // Closes the answer's stream and the connection, whichever way the fetch ends.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    @Override
    public final void onPostExecute(String s) {
        super.onPostExecute(s);
        // Runs on the main thread after doInBackground and works on the DataHolder singleton's
        // preferences.
        DataHolder dataHolder = DataHolder.instance;
        dataHolder.adShow = dataHolder.preferences.getString("AdShow", "unknown");
        // "unknown" is the default for a missing key, so this branch runs when no AdShow value has
        // ever been stored, for example on a first launch whose fetch failed. It stores the
        // built-in resource ids with a click threshold of 1 and a time threshold of 10000.
        if (dataHolder.adShow.equals("unknown")) {
            dataHolder.preferencesEditor.putString("BannerAd", dataHolder.getResources().getString(R.string.bannerAdId));
            dataHolder.preferencesEditor.putString("InterstitialAd", dataHolder.getResources().getString(R.string.interstitialAdId));
            dataHolder.preferencesEditor.putString("OpenAppAd", dataHolder.getResources().getString(R.string.openAdId));
            dataHolder.preferencesEditor.putString("NativeAdvanceAd", dataHolder.getResources().getString(R.string.nativeAdId));
            dataHolder.preferencesEditor.putString("Privacy", dataHolder.getResources().getString(R.string.privacy_policy));
            dataHolder.preferencesEditor.putString("AdShow", dataHolder.getResources().getString(R.string.yes));
            dataHolder.preferencesEditor.putInt("ClickThresold", 1);
            dataHolder.preferencesEditor.putInt("TimeThresold", 10000);
            dataHolder.preferencesEditor.commit();
        }
        dataHolder.interstitialAdId = dataHolder.preferences.getString("InterstitialAd", "unknown");
        dataHolder.timeThreshold = dataHolder.preferences.getInt("TimeThresold", 1);
        dataHolder.clickThreshold = dataHolder.preferences.getInt("ClickThresold", 10000);
        if (dataHolder.adShow.contains("yes")) {
            dataHolder.loadInterstitialAd();
        }
        // Its constructor reads AdShow and OpenAppAd from the default preferences once, so it is
        // built only after the settings above are in place.
        AppOpenManager appOpenManager = new AppOpenManager(dataHolder);
        SplashState splashCallback = this.splashCallback;
        // Without a splash callback, the task only refreshes settings and ads.
        if(splashCallback != null) {
            boolean checkFlags = result.contains("yes");
            SplashActivity currentActivity = (SplashActivity) splashCallback.owner;
            if (checkFlags) {
                currentActivity.splashTimer = new Timer();
                SplashTimerTask timerTask = new SplashTimerTask(splashCallback);
                // The task first runs after one second and then every second, on the timer stored
                // in the activity.
                currentActivity.splashTimer.schedule(timerTask, 1000, 1000);
            } else {
                // A failed fetch skips the splash timer and goes straight to StartActivity.
                Intent intent = new Intent(currentActivity, StartActivity.class);
                currentActivity.startActivity(intent);
            }
        }
    }
}
