// Stand-in for the host library's holder of an activity and its state.
package ui;

import android.app.Activity;

public class ActivityState {
    public int state;
    public Activity activity;
}
