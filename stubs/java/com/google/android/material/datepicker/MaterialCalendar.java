// Stand-in for the host library's date picker calendar with its selector mode.
package com.google.android.material.datepicker;

public class MaterialCalendar {
    public int calendarSelector;

    public void setSelector(int selector) {
        calendarSelector = selector;
    }
}
