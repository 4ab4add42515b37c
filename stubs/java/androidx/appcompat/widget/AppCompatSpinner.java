// Stand-in for the host library's spinner: only its drop-down popup, which holds the spinner and
// its adapter.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public final class AppCompatSpinner {
    public static class DropdownPopup extends android.widget.ListPopupWindow {
        public AdapterView spinner;
        public ListAdapter mAdapter;

        public DropdownPopup(Context context) {
            super(context);
        }
    }
}
