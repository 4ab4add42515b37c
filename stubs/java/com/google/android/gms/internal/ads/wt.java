// Stand-in for the ads service's mediation listener; g is the remote end that it reports to.
package com.google.android.gms.internal.ads;

import mediation.MediationCallbacks;

public class wt implements MediationCallbacks {
    public Object g;
}
