// Stand-in for the host library's action mode.
package androidx.appcompat.view;

public abstract class ActionMode {
    public abstract void finish();
}
