/*
 * Keeps MyCreationActivity's pager in step with its tabs: picking a tab moves the pager to that
 * tab's position, and unselect and reselect do nothing.
 */
package tabs;

import com.google.android.material.tabs.TabLayout;

import compresspdf.compress.pdf.compressimage.compress.images.MyCreationActivity;

/**
 * Shows the page of the chosen tab.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final MyCreationActivity activity;
    public final int kind;

    public TabSelectedListener(MyCreationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Relies on tab positions and page indexes being in the same order.
        this.activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
