// Stand-in for the analytics service: logs each screen's name.
package tracking;

import android.util.Log;

public final class ScreenTracker {
    public static void trackScreen(String name) {
        Log.i("ScreenTracker", "screen " + name);
    }
}
