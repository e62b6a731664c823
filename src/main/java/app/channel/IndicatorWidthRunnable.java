package app.channel;

import android.view.ViewGroup;

/**
 * Once the tab row is laid out, sets the page width, and the indicator's, to one tab's share of it.
 */
public final class IndicatorWidthRunnable implements Runnable {
    public final HomeFragment homeFragment;

    public IndicatorWidthRunnable(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void run() {
        int tabCount = homeFragment.tabLayout.getTabCount();
        // With no network there are no tabs.
        if (tabCount == 0) {
            return;
        }
        homeFragment.pageWidth = homeFragment.tabLayout.getWidth() / tabCount;
        ViewGroup.LayoutParams params = homeFragment.indicator.getLayoutParams();
        params.width = homeFragment.pageWidth;
        homeFragment.indicator.setLayoutParams(params);
    }
}
