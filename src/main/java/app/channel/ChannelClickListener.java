/*
 * Opens the screen for a tapped channel. The first character of the channel's target picks the
 * activity, and the target goes into the intent extras, either without that character or whole.
 * The adapter is kept only to reach its owning fragment, which supplies the activity context and
 * starts the intent.
 */
package app.channel;

import android.content.Intent;
import android.view.View;

import com.brogrammer.marathinews.activity.MediaPlayerActivity;
import com.brogrammer.marathinews.activity.NewsPlayActivity;
import com.brogrammer.marathinews.activity.PaperViewActivity;

/**
 * Set click listener for channel item.
 */

public final class ChannelClickListener implements View.OnClickListener {

    public final ChannelFragment.ChannelAdapter adapter;
    public final ChannelFragment.ChannelItem channel;

    public ChannelClickListener(ChannelFragment.ChannelAdapter adapter, ChannelFragment.ChannelItem channel) {
        this.adapter = adapter;
        this.channel = channel;
    }

    @Override
    public void onClick(View v) {

        ChannelFragment.ChannelAdapter channelAdapter = this.adapter;
        ChannelFragment.ChannelItem item = this.channel;

        // OPEN THE MATCHING ACTIVITY WITH CHANNEL TITLE AND TARGET
        Intent i;
        // The target must be non-empty. Example: "@abc" sends id "abc" to the media player, "#xyz"
        // sends link "xyz" to the paper view, and "abc" goes to the news player whole.
        if(item.target.charAt(0) == '@'){
            i = new Intent(channelAdapter.fragment.getActivity(), MediaPlayerActivity.class);
            i.putExtra("V_ID", item.target.substring(1));
        }
        else if(item.target.charAt(0) == '#'){
            i = new Intent(channelAdapter.fragment.getActivity(), PaperViewActivity.class);
            i.putExtra("P_LINK", item.target.substring(1));
            i.putExtra("P_NAME", item.title);
            i.putExtra("NOTIFY_FLAG", "0");
        }
        else{
            i = new Intent(channelAdapter.fragment.getActivity(), NewsPlayActivity.class);
            i.putExtra("V_ID", item.target);
        }

        // Every branch adds the title under this key, so the paper view receives it both as P_NAME
        // and as V_NAME.
        i.putExtra("V_NAME", item.title);
        channelAdapter.fragment.startActivity(i);
    }
}
