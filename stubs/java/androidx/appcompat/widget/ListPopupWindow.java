// Stand-in for the host library's list popup: its window and drop-down list.
package androidx.appcompat.widget;

import android.widget.ListView;
import android.widget.PopupWindow;

public class ListPopupWindow {
    public PopupWindow mPopup;
    public ListView mDropDownList;

    public void dismiss() {
        mPopup.dismiss();
    }
}
