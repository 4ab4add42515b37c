/*
 * Timer task that polls a SplashActivity, reached through the owner of the SplashState it holds,
 * and moves to StartActivity when the wait is over. Each run prints and then increments the
 * activity's splashCounter, so the counter grows by one per run from its initial value.
 */
package app.ads;

import android.content.Intent;

import callbacks.SplashState;

import com.smart.tv.remote.skyworth.DataHolder;
import com.smart.tv.remote.skyworth.SplashActivity;
import com.smart.tv.remote.skyworth.StartActivity;

import java.util.Timer;
import java.util.TimerTask;

public final class SplashTimerTask extends TimerTask {
    public final SplashState holder;

    public SplashTimerTask(SplashState holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        SplashActivity activity = (SplashActivity) holder.owner;
        // Moves on once the counter passes 5 or once DataHolder holds a loaded interstitial,
        // whichever comes first.
        if (activity.splashCounter > 5) {
            // StartActivity is opened only while splashTimer is non-null. Cancel and purge run
            // first, and cancel lets this current run finish, so the counter still advances below.
            Timer timer = activity.splashTimer;
            if (timer != null) {
                timer.cancel();
                activity.splashTimer.purge();
                activity.startActivity(new Intent(activity, StartActivity.class));
            }
        } else if (DataHolder.instance.interstitialAd != null) {
            Timer timer2 = activity.splashTimer;
            if (timer2 != null) {
                timer2.cancel();
                activity.splashTimer.purge();
                activity.startActivity(new Intent(activity, StartActivity.class));
            }
        }
        System.out.println(activity.splashCounter);
        activity.splashCounter++;
    }
}
