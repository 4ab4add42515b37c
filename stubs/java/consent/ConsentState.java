// Stand-in for the consent service's state. Consent is not required here, so ads may be requested
// once an update has been done.
package consent;

public final class ConsentState {
    public final Object lock = new Object();
    public final ConsentService service;
    public boolean updateRequested;
    public boolean updated;

    public ConsentState(ConsentService service) {
        this.service = service;
    }

    /** Whether ads may be requested. */
    public boolean a() {
        synchronized (lock) {
            return updated;
        }
    }
}
