// Stand-in for the ads service's loaded interstitial: shown, it is closed at once.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import binder.ContentCallbackSink;

import interstitial.InterstitialHandle;

public final class va extends InterstitialHandle {
    public final ContentCallbackSink c = new ContentCallbackSink();

    @Override
    public void show(Activity activity) {
        c.reportShownAndDismissed();
    }
}
