/*
 * Handles the main menu's buttons, chosen by the actionId fixed at construction. Action 0 opens
 * the remote list, 1 opens the activity's linkUrl in a viewer, 2 shares a fixed text with the
 * app's store link, 3 opens the store page, and any other value quits the app.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.smart.tv.remote.skyworth.DataHolder;
import com.smart.tv.remote.skyworth.MainActivity;
import com.smart.tv.remote.skyworth.RemoteListActivity;

public final class MainMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int actionId;

    public MainMenuClickListener(MainActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        switch (actionId) {
            case 0:
                Intent intent = new Intent(activity, RemoteListActivity.class);
                intent.putExtra("remote", "1");
                activity.startActivity(intent);
                // The interstitial check runs only for this action, after the list activity has
                // been requested.
                DataHolder.instance.checkInterstitialPage();
                return;
            case 1:
                // linkUrl is read at click time, so later changes to it are picked up.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.linkUrl)));
                return;
            case 2:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.smart.tv.remote.skyworth");
                sendIntent.setType("text/plain");
                activity.startActivity(sendIntent);
                return;
            case 3:
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.smart.tv.remote.skyworth")));
                return;
            default:
                // finishAffinity closes this task's activities, then System.exit(0) ends the whole
                // process.
                activity.finishAffinity();
                System.exit(0);
        }
    }
}
