// Stand-in for the ads service's binder wrapper around a content callback.
package binder;

import adsdk.ContentCallback;

public final class ContentCallbackAdapter {
    public final ContentCallback callback;

    public ContentCallbackAdapter(ContentCallback callback) {
        this.callback = callback;
    }
}
