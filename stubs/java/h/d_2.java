// Stand-in for the host library's alert controller: its button, handler and message payload.
package h;

import android.os.Handler;
import android.widget.Button;

public class d_2 {
    public Button f;
    public Handler w;
    public Object b;
}
