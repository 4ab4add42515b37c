// Stand-in for the consent service's update task: no form is needed here, so a requested update
// succeeds at once; the answer comes on the main thread.
package consent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import consentparams.ConsentRequestParameters;

public final class ConsentRunnable implements Runnable {
    private final ConsentService service;
    private final ConsentResultListener success;
    private final ConsentFailureListener failure;

    /**
     * This stub ignores activity, params and kind and makes no network request, unlike the consent
     * service, whose update asks its server using the request parameters.
     */
    public ConsentRunnable(ConsentService service, Activity activity,
            ConsentRequestParameters params, ConsentResultListener success,
            ConsentFailureListener failure, int kind) {
        this.service = service;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        ConsentState state = (ConsentState) ((ConsentFactory) service.factory).create();
        boolean requested;
        synchronized (state.lock) {
            requested = state.updateRequested;
            if (requested) {
                state.updateRequested = false;
                state.updated = true;
            }
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (requested) {
            main.post(() -> success.onConsentResult(null));
        } else {
            main.post(() -> failure.onFailure(new FormError(1, "No consent update was requested")));
        }
    }
}
