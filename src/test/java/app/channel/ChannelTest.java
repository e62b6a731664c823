/*
 * Checks the Channels tab against the local data. Every channel under the channels object of
 * stubs/database.json must be listed with its title, and a reload lists them again. The database
 * URL must be set and point at the root. A tap starts the screen the channel names, and a loaded
 * ad sets the list's margins.
 */
package app.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brogrammer.marathinews.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

import appcore.AppInstance;
import dbapi.DatabaseAccessException;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest extends AppHost {

    @Test
    public void listsEveryChannelOfTheDatabase() throws Exception {
        MainActivity activity = start();
        ChannelFragment fragment = channels(activity);
        // Reads the same file the server serves to get the expected count and titles; the relative
        // path resolves against the working directory.
        JSONObject data = new JSONObject(Files.readString(Paths.get("stubs/database.json"))).getJSONObject("channels");

        assertEquals(data.length(), fragment.channelAdapter.getItemCount());
        for (int i = 0; i < data.length(); i++) {
            // Each title is looked up by the channelId of the listed channel, not by position, so
            // the listing order need not match the JSON key order.
            String title = data.getJSONObject(fragment.channels.get(i).channelId).getString("title");
            assertEquals(title, bind(fragment, i).channelName.getText().toString());
        }
        assertEquals(View.GONE, fragment.progressBar.getVisibility());

        // A second delivery of the data lists the channels anew.
        fragment.channelAdapter = null;
        fragment.loadChannels();
        assertEquals(data.length(), channels(activity).channelAdapter.getItemCount());
    }

    @Test
    public void databaseUrlMustBeGivenAndPointAtTheRoot() {
        // A null URL, an empty URL and a URL with a path each fail with their own message; for
        // /a/b the path is echoed at the end.
        assertTrue(failure(null).contains("Can't determine Firebase Database URL."));
        assertTrue(failure("").contains("Specify DatabaseURL within FirebaseApp"));
        assertTrue(failure("http://127.0.0.1:1/a/b").endsWith("it includes a path: /a/b"));
    }

    /** Starts with no network, sets the database URL, then has Retry open the Channels tab. */
    private static String failure(String databaseUrl) {
        // With the network off, start() shows Retry without loading the tabs, so the URL can be
        // changed before anything reads it.
        setNetwork(false);
        HomeFragment home = home(start());
        AppInstance.getInstance().options.databaseUrl = databaseUrl;
        setNetwork(true);
        // The exception must come out of the click or of the idle that follows it on the main
        // thread; its message is returned.
        return assertThrows(DatabaseAccessException.class, () -> {
            home.retryButton.performClick();
            idle();
        }).getMessage();
    }

    @Test
    public void tapOpensTheScreenThatTheTargetNames() throws Exception {
        MainActivity activity = start();
        ChannelFragment fragment = channels(activity);

        // Rows 0 and 3 start different player screens even though both play a video URL; row 2
        // opens a paper and carries its name in both V_NAME and P_NAME.
        assertEquals("MediaPlayerActivity News18 Lokmat https://example.com/news18.m3u8",
                tap(activity, fragment, 0, "V_NAME", "V_ID"));
        assertEquals("PaperViewActivity Zoomon https://example.com/zoomon Zoomon 0",
                tap(activity, fragment, 2, "V_NAME", "P_LINK", "P_NAME", "NOTIFY_FLAG"));
        assertEquals("NewsPlayActivity TV9 Marathi https://example.com/tv9.m3u8",
                tap(activity, fragment, 3, "V_NAME", "V_ID"));
    }

    /** Taps the channel at the position: the screen it starts, then the named extras. */
    private static String tap(MainActivity activity, ChannelFragment fragment, int position, String... extras) {
        bind(fragment, position).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getShortClassName is relative to the package, for example
        // ".activity.MediaPlayerActivity", so removing ".activity." leaves the bare class name.
        StringBuilder text = new StringBuilder(intent.getComponent().getShortClassName().replace(".activity.", ""));
        for (String name : extras) {
            // A missing extra reads as null and is appended as the text "null".
            text.append(' ').append(intent.getStringExtra(name));
        }
        return text.toString();
    }

    private static ChannelFragment.ChannelViewHolder bind(ChannelFragment fragment, int position) {
        // Creates and binds a holder directly, with no layout pass, so the row's views can be read
        // and clicked; the view type passed is 0.
        RecyclerView.ViewHolder holder = fragment.channelAdapter.onCreateViewHolder(fragment.channelList, 0);
        fragment.channelAdapter.onBindViewHolder(holder, position);
        return (ChannelFragment.ChannelViewHolder) holder;
    }

    @Test
    public void loadedAdMakesRoomUnderTheList() throws Exception {
        // By the time the margins are read, start() and channels() have idled the main looper, so
        // a posted ad-loaded event has already run.
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) channels(start()).channelList.getLayoutParams();

        assertEquals("8 0 8 150", margins.leftMargin + " " + margins.topMargin + " " + margins.rightMargin + " " + margins.bottomMargin);
    }
}
