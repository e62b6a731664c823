/*
 * Builds a plain list of newspaper names from two string-array resources and, on a tap, starts
 * PaperViewActivity for that row. The activity gets the link and name at the tapped position, plus
 * a NOTIFY_FLAG extra.
 */
package app.channel;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.brogrammer.marathinews.R;
import com.brogrammer.marathinews.activity.PaperViewActivity;

/**
 * Lists newspapers; a tap opens the paper, as a channel whose target starts with '#' does.
 */
public class NewspaperFragment extends Fragment {

    public ListView paperList;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // names and links are parallel arrays: row n pairs names[n] with links[n], so both arrays
        // must hold the same papers in the same order.
        String[] names = getResources().getStringArray(R.array.newspaper_names);
        String[] links = getResources().getStringArray(R.array.newspaper_links);

        paperList = new ListView(requireContext());
        // simple_list_item_1 shows each name as one line of text.
        paperList.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
        paperList.setOnItemClickListener((parent, view, position, id) -> {
            Intent i = new Intent(getActivity(), PaperViewActivity.class);
            i.putExtra("P_LINK", links[position]);
            i.putExtra("P_NAME", names[position]);
            // The flag is passed as the string "0", not as a number.
            i.putExtra("NOTIFY_FLAG", "0");
            startActivity(i);
        });
        return paperList;
    }
}
