// Stand-in for the host library's drop-down text field and its list popup.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.ListPopupWindow;

public class MaterialAutoCompleteTextView extends AutoCompleteTextView {
    public ListPopupWindow modalListPopup;

    public MaterialAutoCompleteTextView(Context context) {
        super(context);
    }

    /** Shows the picked item as the field's text. */
    public static void updateText(MaterialAutoCompleteTextView field, Object item) {
        field.setText(item == null ? "" : item.toString(), false);
    }
}
