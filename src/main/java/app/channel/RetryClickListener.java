/*
 * Runs the home fragment's tab loading again on retry, then queues a new IndicatorWidthRunnable on
 * the tab row, as view creation does.
 */
package app.channel;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    public RetryClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        homeFragment.loadTabs();
        homeFragment.tabLayout.post(new IndicatorWidthRunnable(homeFragment));
    }
}
