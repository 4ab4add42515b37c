// Stand-in for the host library's list popup: its window E and list h.
package m;

import android.widget.ListView;
import android.widget.PopupWindow;

public class B0_2 {
    public PopupWindow E;
    public ListView h;

    public void dismiss() {
        E.dismiss();
    }
}
