package app.ads;

import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.datepicker.MaterialCalendar;
import com.smart.tv.remote.skyworth.RemoteListActivity;

import ui.ActivityState;

/**
 * mode decides how owner is cast, so owner must have the type its mode expects.
 */
public final class ClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;

    public ClickListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                ((RemoteListActivity) owner).finish();
                return;
            case 1:
                ActivityState activityState = (ActivityState) owner;
                // state becomes 2 before finish(), so anything reading it during teardown already
                // sees 2.
                activityState.state = 2;
                activityState.activity.finish();
                return;
            case 2:
                MaterialCalendar calendar = (MaterialCalendar) owner;
                int selector = calendar.calendarSelector;
                // The selector toggles between 1 and 2 through setSelector. Any other value leaves
                // it unchanged.
                if (selector == 2) {
                    calendar.setSelector(1);
                    return;
                } else {
                    if (selector == 1) {
                        calendar.setSelector(2);
                        return;
                    }
                    return;
                }
            case 3:
                AlertController alertController = (AlertController) owner;
                // Sends message 1 carrying the dialog to the controller's handler. It is handled
                // later through that handler, not inside this click.
                alertController.mHandler.obtainMessage(1, alertController.mDialog).sendToTarget();
                return;
            case 4:
                ((ActionMode) owner).finish();
                return;
            default:
                // Either the presenter or its expanded item may be null, and then the click does
                // nothing.
                Toolbar.ExpandedActionViewMenuPresenter expandedActionHolder =
                        ((Toolbar) owner).mExpandedMenuPresenter;
                MenuItemImpl menuItemImpl = expandedActionHolder == null ? null
                        : expandedActionHolder.mCurrentExpandedItem;
                if (menuItemImpl != null) {
                    menuItemImpl.collapseActionView();
                    return;
                }
                return;
        }
    }
}
