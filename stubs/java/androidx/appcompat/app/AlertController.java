// Stand-in for the host library's alert controller: its handler and dialog.
package androidx.appcompat.app;

import android.os.Handler;

public class AlertController {
    public Handler mHandler;
    public Object mDialog;
}
