/*
 * Checks HomeFragment's two states. With a network, the main layout shows the Channels and
 * Newspapers tabs. Without one, there are no tabs and the no-network layout shows until Retry
 * loads them. It also checks that the indicator is one tab wide and moves by that width when the
 * page changes.
 */
package app.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppHost {

    @Test
    public void startShowsChannelAndNewspaperTabs() {
        assertTabsShown(home(start()));
    }

    private static void assertTabsShown(HomeFragment home) {
        assertEquals(2, home.tabLayout.getTabCount());
        assertEquals("Channels", home.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Newspapers", home.tabLayout.getTabAt(1).getText().toString());
        assertEquals(View.VISIBLE, home.mainLayout.getVisibility());
        assertEquals(View.GONE, home.noNetworkLayout.getVisibility());
    }

    @Test
    public void noNetworkShowsRetryWhichLoadsTheTabs() {
        setNetwork(false);
        HomeFragment home = home(start());
        assertEquals(0, home.tabLayout.getTabCount());
        assertEquals(View.GONE, home.mainLayout.getVisibility());
        assertEquals(View.VISIBLE, home.noNetworkLayout.getVisibility());

        setNetwork(true);
        home.retryButton.performClick();
        // The tabs are there right after the click, but pageWidth is only set once the idle has
        // run the posted work.
        assertTabsShown(home);
        idle();
        assertTrue(home.pageWidth > 0);
    }

    @Test
    public void pagingMovesTheIndicatorByOnePageWidth() {
        HomeFragment home = home(start());
        assertTrue(home.pageWidth > 0);
        // With two tabs, pageWidth is half the tab row's width under integer division; for
        // example, 1081 gives 540.
        assertEquals(home.tabLayout.getWidth() / 2, home.pageWidth);
        assertEquals(home.pageWidth, home.indicator.getLayoutParams().width);

        // With smooth scrolling off, page 1 puts the indicator's left margin at 1 × pageWidth.
        home.viewPager.setCurrentItem(1, false);
        assertEquals(home.pageWidth, ((FrameLayout.LayoutParams) home.indicator.getLayoutParams()).leftMargin);
    }
}
