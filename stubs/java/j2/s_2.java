// Stand-in for the host library's drop-down text field; j is its popup.
package j2;

import android.content.Context;
import android.widget.AutoCompleteTextView;

import m.B0_2;

public class s_2 extends AutoCompleteTextView {
    public B0_2 j;

    public s_2(Context context) {
        super(context);
    }

    /** Shows the picked item as the field's text. */
    public static void a(s_2 field, Object item) {
        field.setText(item == null ? "" : item.toString(), false);
    }
}
