/*
 * Hosts the home screen: a view pager with a tab row and a sliding indicator, or, without a
 * network, a no-network layout with a retry button. onCreateView finds the views, queues
 * IndicatorWidthRunnable on the tab row, moves the indicator with page scrolling and calls
 * loadTabs. The retry button calls loadTabs again through RetryClickListener. loadTabs fills the
 * pager with a channels page and a newspapers page through TabPagerAdapter. The scroll callback
 * reads pageWidth, which no method of this class sets.
 */
package app.channel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brogrammer.marathinews.R;
import com.google.android.material.tabs.TabLayout;

import pager.TabPagerAdapter;

public class HomeFragment extends Fragment {

    public TabLayout tabLayout;
    public View indicator;
    /**
     * Width per page in pixels. It starts at 0, so until it is set the indicator stays at the left
     * edge.
     */
    public int pageWidth;

    public Button retryButton;

    public LinearLayout mainLayout;
    public LinearLayout noNetworkLayout;
    public static final int defaultTab = 0;
    public ViewPager viewPager;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);

        viewPager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.tabs);
        indicator = view.findViewById(R.id.indicator);

        retryButton = view.findViewById(R.id.btRetry);

        mainLayout = view.findViewById(R.id.linMain);
        noNetworkLayout = view.findViewById(R.id.ivNoNetwork);

        // post runs the runnable later on the UI thread, after the tab row is attached.
        tabLayout.post(new IndicatorWidthRunnable(this));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The cast requires the indicator to sit in a FrameLayout.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicator.getLayoutParams();

                // Example: position 1, offset 0.25 and page width 200 give a margin of 250, a
                // quarter of the way from the second slot to the third.
                int margin = (int) ((positionOffset + position) * pageWidth);
                params.leftMargin = margin;
                indicator.setLayoutParams(params);
            }

            @Override
            public final void onPageSelected(int position) {

            }

            @Override
            public final void onPageScrollStateChanged(int state) {

            }
        });

        retryButton.setOnClickListener(new RetryClickListener(this));

        // LOAD DATA
        loadTabs();

        return view;
    }

    // INITIALIZE

    public final void loadTabs(){

        // CHECK FOR CONNECTION
        ConnectivityManager manager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // Any active network counts as connected, whether or not it reaches the internet.
        boolean isConnected = activeNetwork != null;

        if (isConnected) {
            // LOAD TABS
            // This adapter is replaced below by the two-tab adapter.
            viewPager.setAdapter(new HomePagerAdapter(getChildFragmentManager(), tabLayout.getTabCount()));
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            tabLayout.setupWithViewPager(viewPager);
            // Scrollable mode lets tabs keep their natural width instead of sharing the row.
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());

            Fragment fragment = new ChannelFragment();
            String title = getString(R.string.channels);
            // Fragments and titles are added in the same order, so index 0 is Channels and index 1
            // is Newspapers.
            adapter.fragments.add(fragment);
            adapter.titles.add(title);

            NewspaperFragment docFragment = new NewspaperFragment();
            String docTitle = getString(R.string.newspapers);
            adapter.fragments.add(docFragment);
            adapter.titles.add(docTitle);

            viewPager.setAdapter(adapter);
            // Called again so the tabs are rebuilt from the titles of the new adapter.
            tabLayout.setupWithViewPager(viewPager);

            mainLayout.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
        } else{
            // NO INTERNET
            mainLayout.setVisibility(View.GONE);
            // Retry calls this method again, which switches back to the main layout once a network
            // is active.
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }

    // HOME PAGER ADAPTER
    public static final class HomePagerAdapter extends FragmentPagerAdapter {
        /**
         * Page count given at construction and reported to the pager unchanged.
         */
        public int pageCount;

        public HomePagerAdapter(FragmentManager fm, int pageCount) {
            super(fm);
            this.pageCount = pageCount;
        }

        @Override
        public final int getCount() {
            return pageCount;
        }

        // Never called: the count is read from the tab row before any tab exists, so it is 0.
        @Override
        public Fragment getItem(int position) {
            return new Fragment();
        }
    }
}
