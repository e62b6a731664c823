/*
 * Gives the Robolectric tests their shared steps. Before each test it starts the local HTTP
 * database server at the app's database_url. Helpers turn the emulated network on or off, launch
 * MainActivity and drain the main looper, and reach into HomeFragment's pager for its pages. Call
 * setNetwork(false) before start() for it to take effect on launch.
 */
package app.channel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.brogrammer.marathinews.R;
import com.brogrammer.marathinews.activity.MainActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import dbserver.DatabaseServer;
import pager.TabPagerAdapter;

/** Starts the app the way its host does, with the database server stand-in running. */
public abstract class AppHost {

    @Before
    public void startServer() throws Exception {
        // After the first call start returns at once, so the server keeps running for later tests.
        DatabaseServer.start(RuntimeEnvironment.getApplication().getString(R.string.database_url));
    }

    static void setNetwork(boolean on) {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network is how the app is made to see no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(on
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, NetworkInfo.State.CONNECTED)
                : null);
    }

    static MainActivity start() {
        // setup() takes the activity through create, start and resume; the idle that follows runs
        // work the app posted to the main thread.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static HomeFragment home(MainActivity activity) {
        // Index 0 is the HomeFragment that MainActivity adds on its first create.
        return (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /** The home screen's pages: Channels is 0, Newspapers is 1. */
    static Fragment page(MainActivity activity, int position) {
        return ((TabPagerAdapter) home(activity).viewPager.getAdapter()).getItem(position);
    }

    /** Waits for the channel list that the database client delivers from its own thread. */
    static ChannelFragment channels(MainActivity activity) throws InterruptedException {
        ChannelFragment fragment = (ChannelFragment) page(activity, 0);
        // Polls up to 500 times at 10 ms, about five seconds. The list arrives as a task posted to
        // the main looper, so each round must idle for that task to run. If it never comes, the
        // fragment is returned with a null adapter.
        for (int i = 0; i < 500 && fragment.channelAdapter == null; i++) {
            Thread.sleep(10);
            idle();
        }
        return fragment;
    }
}
