// Stand-in for the ads service's full-screen ad.
package fullscreen;

import android.app.Activity;

public abstract class FullScreenAd {
    public abstract void show(Activity activity);
}
