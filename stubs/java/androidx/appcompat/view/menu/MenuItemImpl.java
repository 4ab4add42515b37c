// Stand-in for the host library's menu item.
package androidx.appcompat.view.menu;

public abstract class MenuItemImpl {
    public abstract boolean collapseActionView();
}
