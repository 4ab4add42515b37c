// Stand-in for the host library's toolbar: the presenter of its expanded action view.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuItemImpl;

public class Toolbar {
    public ExpandedActionViewMenuPresenter mExpandedMenuPresenter;

    public static class ExpandedActionViewMenuPresenter {
        public MenuItemImpl mCurrentExpandedItem;
    }
}
