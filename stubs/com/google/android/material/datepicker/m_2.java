// Stand-in for Material's calendar under its renamed name: i is the calendar selector, g(int) sets it.
package com.google.android.material.datepicker;

public class m_2 {
    public int i;

    public void g(int selector) {
        this.i = selector;
    }
}
