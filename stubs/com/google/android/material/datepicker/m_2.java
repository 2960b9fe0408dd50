// Stand-in for Material's MaterialCalendar (whose selector is package-private, so this keeps another
// name): calendarSelector is the calendar selector, setSelector(int) sets it.
package com.google.android.material.datepicker;

public class m_2 {
    public int calendarSelector;

    public void setSelector(int selector) {
        this.calendarSelector = selector;
    }
}
