/*
 * Final thank-you screen; back finishes this activity and every activity below it in the task with
 * the same affinity instead of returning to the previous screen, while other keys get the default
 * handling.
 */
package com.smart.tv.remote.skyworth;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

public class ThankYouActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {

      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_thankyou);
     
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
      switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:

          finishAffinity();
          return true;
      }

      return super.onKeyDown(keyCode, event);

    }

  }
