// Stand-in for the ads service's remote ad listener.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface jb {
    /** The ad was closed. */
    void c() throws RemoteException;

    /** The ad was opened. */
    void q() throws RemoteException;
}
