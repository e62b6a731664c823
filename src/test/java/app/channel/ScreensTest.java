/*
 * Checks the screens a tap leads to. The Newspapers page lists the resource names, and a tap opens
 * PaperViewActivity with the matching link. Both video players and the paper view take their title
 * and content from the intent extras. Those three activities are built straight from a prepared
 * intent rather than reached from the home screen.
 */
package app.channel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.brogrammer.marathinews.R;
import com.brogrammer.marathinews.activity.MainActivity;
import com.brogrammer.marathinews.activity.MediaPlayerActivity;
import com.brogrammer.marathinews.activity.NewsPlayActivity;
import com.brogrammer.marathinews.activity.PaperViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppHost {

    @Test
    public void newspapersTabListsThePapersAndATapOpensOne() {
        MainActivity activity = start();
        // paperList is set in onCreateView, so the pager must already have created page 1 by the
        // time start() returns.
        ListView papers = ((NewspaperFragment) page(activity, 1)).paperList;
        String[] names = activity.getResources().getStringArray(R.array.newspaper_names);
        String[] links = activity.getResources().getStringArray(R.array.newspaper_links);
        assertEquals(names.length, papers.getAdapter().getCount());
        // ArrayAdapter's item is the name string itself.
        assertEquals(names[1], papers.getAdapter().getItem(1));

        // Position 1 reaches the click listener; the listener uses only the position, so a null
        // view and id 1 do no harm.
        papers.performItemClick(null, 1, 1);
        Intent paper = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaperViewActivity.class.getName(), paper.getComponent().getClassName());
        // Joins the three extras into one string so they are compared in a single assertion;
        // NOTIFY_FLAG must be the string "0".
        assertEquals(links[1] + names[1] + "0", paper.getStringExtra("P_LINK") + paper.getStringExtra("P_NAME") + paper.getStringExtra("NOTIFY_FLAG"));
    }

    @Test
    public void playersPlayTheirVideoAndThePaperViewShowsItsLink() {
        Intent video = new Intent().putExtra("V_ID", "https://example.com/v.m3u8").putExtra("V_NAME", "Saam TV");
        // NewsPlayActivity adds nothing to MediaPlayerActivity, so the same intent must give the
        // same title and URI.
        for (Class<? extends MediaPlayerActivity> player : List.of(MediaPlayerActivity.class, NewsPlayActivity.class)) {
            MediaPlayerActivity activity = Robolectric.buildActivity(player, video).setup().get();
            assertEquals("Saam TV", activity.getTitle().toString());
            // The shadow reports the URI string given to setVideoURI.
            assertEquals("https://example.com/v.m3u8", shadowOf(activity.videoView).getVideoURIString());
        }

        Intent paper = new Intent().putExtra("P_LINK", "https://example.com/paper").putExtra("P_NAME", "Sakal");
        PaperViewActivity activity = Robolectric.buildActivity(PaperViewActivity.class, paper).setup().get();
        assertEquals("Sakal", activity.getTitle().toString());
        // The shadow reports the last URL given to loadUrl.
        assertEquals("https://example.com/paper", shadowOf(activity.webView).getLastLoadedUrl());
    }
}
