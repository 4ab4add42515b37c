// Stand-in for the host library's toolbar; Q holds its expanded action view.
package androidx.appcompat.widget;

import m.U0_2;

public class Toolbar {
    public U0_2 Q;
}
