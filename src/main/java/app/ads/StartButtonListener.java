/*
 * Handles StartActivity's two buttons: action 0 opens MainActivity using the clicked view's
 * context, and any other action closes the app.
 */
package app.ads;

import android.content.Intent;
import android.view.View;

import com.smart.tv.remote.skyworth.MainActivity;
import com.smart.tv.remote.skyworth.StartActivity;

public final class StartButtonListener implements View.OnClickListener {
    public final int action;
    public final StartActivity activity;

    public StartButtonListener(StartActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.startActivity(new Intent(v.getContext(), MainActivity.class));
                break;
            default:
                // finishAffinity closes this task's activities before System.exit ends the
                // process.
                activity.finishAffinity();
                System.exit(0);
                break;
        }
    }
}
