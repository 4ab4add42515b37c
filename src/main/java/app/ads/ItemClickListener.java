package app.ads;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.smart.tv.remote.skyworth.DataHolder;
import com.smart.tv.remote.skyworth.RemoteActivity;
import com.smart.tv.remote.skyworth.RemoteListActivity;

import j2.s_2;

import java.util.Map;

import m.B0_2;
import m.L_2;

/**
 * One item-click handler for several owners. mode decides how owner is cast, so owner must have
 * the type its mode expects or the cast throws ClassCastException.
 */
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
                // position indexes remoteEntries directly, so that list must stay in the same
                // order as the shown items.
                remoteActivity.transmitPronto((String) ((Map) remoteActivity.remoteEntries.get(position)).get("data"));
                break;
            case 1:
                RemoteListActivity remoteListActivity = (RemoteListActivity) owner;
                Intent intent = new Intent(remoteListActivity, RemoteActivity.class);
                // The tapped entry's "data" string reaches RemoteActivity as the "remoteData"
                // extra.
                intent.putExtra("remoteData", (String) ((Map) remoteListActivity.remoteItems.get(position)).get("data"));
                remoteListActivity.startActivity(intent);
                DataHolder.instance.checkInterstitialPage();
                break;
            case 2:
                s_2 popupSpinner = (s_2) owner;
                Object itemAtPosition = null;
                // For a negative position the item comes from h's current selection, and only
                // while E is showing; otherwise null is passed to s_2.a.
                if (position < 0) {
                    B0_2 spinnerPopup = popupSpinner.j;
                    if (spinnerPopup.E.isShowing()) {
                        itemAtPosition = spinnerPopup.h.getSelectedItem();
                    }
                } else {
                    itemAtPosition = popupSpinner.getAdapter().getItem(position);
                }
                s_2.a(popupSpinner, itemAtPosition);
                AdapterView.OnItemClickListener onItemClickListener = popupSpinner.getOnItemClickListener();
                B0_2 spinnerPopup2 = popupSpinner.j;
                if (onItemClickListener != null) {
                    // A missing view or negative position is replaced from h's current selection.
                    // When E is not showing they become null, -1 and Long.MIN_VALUE.
                    if (view == null || position < 0) {
                        view = spinnerPopup2.E.isShowing() ? spinnerPopup2.h.getSelectedView() : null;
                        position = !spinnerPopup2.E.isShowing() ? -1 : spinnerPopup2.h.getSelectedItemPosition();
                        id = !spinnerPopup2.E.isShowing() ? Long.MIN_VALUE : spinnerPopup2.h.getSelectedItemId();
                    }
                    onItemClickListener.onItemClick(spinnerPopup2.h, view, position, id);
                }
                // Dismissed whether or not a listener is set.
                spinnerPopup2.dismiss();
                break;
            default:
                L_2 dropdownPopup = (L_2) owner;
                dropdownPopup.L.setSelection(position);
                // setSelection always runs; performItemClick only when L has a listener.
                if (dropdownPopup.L.getOnItemClickListener() != null) {
                    dropdownPopup.L.performItemClick(view, position, dropdownPopup.I.getItemId(position));
                }
                dropdownPopup.dismiss();
                break;
        }
    }
}
