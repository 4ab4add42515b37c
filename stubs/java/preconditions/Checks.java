// Stand-in for the ads service's preconditions.
package preconditions;

import android.os.Looper;

public final class Checks {
    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
