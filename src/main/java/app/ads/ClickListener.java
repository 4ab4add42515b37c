package app.ads;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.smart.tv.remote.skyworth.RemoteListActivity;

import m.U0_2;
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
                com.google.android.material.datepicker.j jVar = (com.google.android.material.datepicker.j) owner;
                int i2 = jVar.c0;
                // c0 toggles between 1 and 2 through L. Any other value leaves it unchanged.
                if (i2 == 2) {
                    jVar.L(1);
                    return;
                } else {
                    if (i2 == 1) {
                        jVar.L(2);
                        return;
                    }
                    return;
                }
            case 3:
                h.d_2 dialogHandlerHolder = (h.d_2) owner;
                // Sends message 1 carrying b to handler w. It is handled later through w, not
                // inside this click.
                dialogHandlerHolder.w.obtainMessage(1, dialogHandlerHolder.b).sendToTarget();
                return;
            case 4:
                ((k.b_2) owner).b();
                return;
            default:
                // Either Q or its g may be null, and then the click does nothing.
                U0_2 expandedActionHolder = ((Toolbar) owner).Q;
                l.n_2 menuItemImpl = expandedActionHolder == null ? null : expandedActionHolder.g;
                if (menuItemImpl != null) {
                    menuItemImpl.collapseActionView();
                    return;
                }
                return;
        }
    }
}
