// Stand-in for the host library's date picker with its calendar mode c0.
package com.google.android.material.datepicker;

public class j {
    public int c0;

    public void L(int mode) {
        c0 = mode;
    }
}
