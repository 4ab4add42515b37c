// Stand-in for the host library's spinner drop-down: the spinner L and its adapter I.
package m;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

public class L_2 extends ListPopupWindow {
    public AdapterView L;
    public ListAdapter I;

    public L_2(Context context) {
        super(context);
    }
}
