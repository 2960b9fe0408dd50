// Stand-in for Material's SideSheetBehavior (not in material 1.2.1): the three sizes TaggedHolder reads.
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    public int childWidth;
    public int parentWidth;
    public int innerMargin;
}
