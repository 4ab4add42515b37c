/*
 * Dispatches list item clicks by the mode fixed at construction, casting owner to the type that
 * mode expects, so a mismatched owner and mode fails with ClassCastException on the first click.
 * Mode 0 transmits the clicked remote entry's code. Mode 1 opens RemoteActivity for the clicked
 * remote. Mode 2 completes a MaterialAutoCompleteTextView from its popup. Any other mode selects a
 * spinner item from its drop-down popup.
 */
package app.ads;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.smart.tv.remote.skyworth.DataHolder;
import com.smart.tv.remote.skyworth.RemoteActivity;
import com.smart.tv.remote.skyworth.RemoteListActivity;

import java.util.Map;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final Object owner;

    public ItemClickListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (mode) {
            case 0:
                RemoteActivity remoteActivity = (RemoteActivity) owner;
                // Position indexes remoteEntries directly, and each entry is a Map whose "data"
                // value is the string handed to transmitPronto.
                remoteActivity.transmitPronto((String) ((Map) remoteActivity.remoteEntries.get(position)).get("data"));
                break;
            case 1:
                RemoteListActivity remoteListActivity = (RemoteListActivity) owner;
                Intent intent = new Intent(remoteListActivity, RemoteActivity.class);
                // The clicked remote's "data" string goes to RemoteActivity as the "remoteData"
                // extra, and the interstitial check runs only after the new activity has been
                // requested.
                intent.putExtra("remoteData", (String) ((Map) remoteListActivity.remoteItems.get(position)).get("data"));
                remoteListActivity.startActivity(intent);
                DataHolder.instance.checkInterstitialPage();
                break;
            case 2:
                MaterialAutoCompleteTextView textField = (MaterialAutoCompleteTextView) owner;
                ListPopupWindow listPopup = textField.modalListPopup;
                Object itemAtPosition = null;
                // For a negative position the item comes from the drop-down list's current
                // selection, and only while the popup is showing; otherwise null is passed to
                // updateText.
                if (position < 0) {
                    if (listPopup.mPopup.isShowing()) {
                        itemAtPosition = listPopup.mDropDownList.getSelectedItem();
                    }
                } else {
                    itemAtPosition = textField.getAdapter().getItem(position);
                }
                // The text is updated before the field's own listener is called, so that listener
                // already sees the new text.
                MaterialAutoCompleteTextView.updateText(textField, itemAtPosition);
                AdapterView.OnItemClickListener onItemClickListener = textField.getOnItemClickListener();
                if (onItemClickListener != null) {
                    // A missing view or negative position is replaced from the drop-down list's
                    // current selection. When the popup is not showing they become null, -1 and
                    // Long.MIN_VALUE.
                    if (view == null || position < 0) {
                        view = listPopup.mPopup.isShowing() ? listPopup.mDropDownList.getSelectedView() : null;
                        position = !listPopup.mPopup.isShowing() ? -1 : listPopup.mDropDownList.getSelectedItemPosition();
                        id = !listPopup.mPopup.isShowing() ? Long.MIN_VALUE : listPopup.mDropDownList.getSelectedItemId();
                    }
                    // The forwarded parent is the popup's drop-down list, not the parent this
                    // listener received.
                    onItemClickListener.onItemClick(listPopup.mDropDownList, view, position, id);
                }
                // The popup is dismissed whether or not a listener was registered.
                listPopup.dismiss();
                break;
            default:
                // Any mode other than 0, 1 or 2 lands here, including negative values.
                AppCompatSpinner.DropdownPopup dropdownPopup = (AppCompatSpinner.DropdownPopup) owner;
                dropdownPopup.spinner.setSelection(position);
                // setSelection always runs; performItemClick only when the spinner has a listener.
                if (dropdownPopup.spinner.getOnItemClickListener() != null) {
                    // The id passed on comes from the popup's adapter at the same position the
                    // spinner was set to.
                    dropdownPopup.spinner.performItemClick(view, position, dropdownPopup.mAdapter.getItemId(position));
                }
                dropdownPopup.dismiss();
                break;
        }
    }
}
