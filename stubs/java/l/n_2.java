// Stand-in for the host library's menu item.
package l;

public abstract class n_2 {
    public abstract boolean collapseActionView();
}
