// Stand-in for the ads service's app-open ad: loads answer later with a blank ad; shown, it is
// closed at once.
package com.google.android.gms.internal.ads;

import ads.AdRequest;

import adsdk.ContentCallback;

import android.app.Activity;
import android.content.Context;

import loading.LoadCallback;

public final class q6 {
    /** Holds the content callback set before showing. */
    public static final class Content {
        public ContentCallback f;
    }

    public final Content b = new Content();

    public static void a(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        callback.answerLater(adUnitId, new q6());
    }

    public void b(Activity activity) {
        if (b.f != null) {
            b.f.shownAndClosedAtOnce();
        }
    }
}
