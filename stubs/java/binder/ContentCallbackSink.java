// Stand-in for the ads service's binder end that takes a loaded ad's content callback.
package binder;

import android.os.RemoteException;

public class ContentCallbackSink {
    public ContentCallbackAdapter adapter;

    public void setContentCallback(ContentCallbackAdapter adapter) throws RemoteException {
        this.adapter = adapter;
    }

    /** The ad shows and is closed at once. */
    public void reportShownAndDismissed() {
        if (adapter != null) {
            adapter.callback.shownAndClosedAtOnce();
        }
    }
}
