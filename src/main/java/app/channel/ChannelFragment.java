/*
 * Shows the list of news channels read from the "channels" path of the realtime database, with a
 * banner ad on the same screen. onCreateView sets up the database platform, resolves the database
 * instance of the default app and builds the query. It then finds the views and, only if a network
 * is active, calls loadChannels. loadChannels registers a listener whose every data change
 * rebuilds the ChannelItem list and installs a fresh ChannelAdapter. The adapter binds each item's
 * title and image and attaches a ChannelClickListener that opens the channel. The list, the views
 * and the query are fields shared by these steps, so onCreateView must set them before
 * loadChannels runs.
 */
package app.channel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brogrammer.marathinews.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import appcore.AppInstance;
import checks.Require;
import dbapi.DatabaseAccessException;
import dbapi.DatabaseComponent;
import dbapi.DatabaseInstance;
import dbcore.EventRegistration;
import dbcore.ListenerRegistration;
import dbcore.Path;
import dbcore.PlatformContext;
import dbcore.RegistrationTracker;
import dbplatform.AndroidPlatform;
import dbquery.QuerySpec;
import dbref.AddRegistrationTask;
import dbref.DatabaseQuery;
import dbref.QueryListener;
import dburl.ParsedUrl;
import dburl.UrlParser;

import org.json.JSONObject;

public class ChannelFragment extends Fragment {

    public RecyclerView channelList;

    public ProgressBar progressBar;

    /**
     * Shared list filled by the data listener; the old adapter holds this same list object, so
     * clearing it empties that adapter's data until the new adapter is set.
     */
    public ArrayList<ChannelItem> channels = new ArrayList<>();
    public ChannelAdapter channelAdapter;
    /**
     * Query on the channels path; it is set in onCreateView, and loadChannels needs it set because
     * it reads the repo from it.
     */
    public DatabaseQuery dataSource;

    // initialize data
    public final void loadChannels() {

        // The progress bar is shown before registering, and the listener hides it when the list arrives.
        progressBar.setVisibility(View.VISIBLE);
        // The progress bar and the list view must already be found, since the listener touches
        // both.
        DatabaseQuery query = this.dataSource;
        // On each change the listener lists every channel of the data anew (its key is the id), then hides the progress bar.
        QueryListener listener = new QueryListener() {
            @Override
            public void onDataChange(Object value) {
                // A null or non-object value is treated as an empty object, so the list is cleared
                // and shows no channels.
                JSONObject data = value instanceof JSONObject ? (JSONObject) value : new JSONObject();
                channels.clear();
                for (Iterator<String> ids = data.keys(); ids.hasNext(); ) {
                    String id = ids.next();
                    // Each child must be an object. optString gives an empty string for a missing
                    // title or target, but ChannelClickListener needs a non-empty target.
                    JSONObject channel = data.optJSONObject(id);
                    channels.add(new ChannelItem(id, channel.optString("title"), channel.optString("target")));
                }
                // A new adapter and a new layout manager are installed on every change instead of
                // notifying the old adapter.
                channelAdapter = new ChannelAdapter(channels);
                channelList.setLayoutManager(new LinearLayoutManager(getActivity()));
                channelList.setAdapter(channelAdapter);
                progressBar.setVisibility(View.GONE);
            }
        };
        // The registration pairs the repo, the listener and a spec built from the query's path and
        // parameters; the tracker below uses it as a map key.
        ListenerRegistration registration = new ListenerRegistration(query.repo, listener, new QuerySpec(query.path, query.params));

        // track the registration, also under the default query of its path
        RegistrationTracker tracker = RegistrationTracker.instance;
        // The lock keeps concurrent registrations from both creating a list for the same key and
        // losing one of them.
        synchronized (tracker.registrations) {
            List<EventRegistration> list = tracker.registrations.get(registration);
            if (list == null) {
                list = new ArrayList<>();
                tracker.registrations.put(registration, list);
            }
            list.add(registration);
            // A query with parameters at path channels is stored under its own key and also
            // appended to the list of the parameterless query at channels. A default query is
            // stored only once.
            if (!registration.spec.isDefault()) {
                EventRegistration defaultRegistration = registration.withSpec(QuerySpec.defaultQueryAtPath(registration.spec.path));
                List<EventRegistration> defaultList = tracker.registrations.get(defaultRegistration);
                if (defaultList == null) {
                    defaultList = new ArrayList<>();
                    tracker.registrations.put(defaultRegistration, defaultList);
                }
                defaultList.add(registration);
            }
            // Set inside the lock, after both lists already hold the registration.
            registration.tracker = tracker;
        }

        // register the listener on the database run loop
        // The listener is attached through the repo's run loop, not directly on this thread.
        AddRegistrationTask task = new AddRegistrationTask(query, registration);
        query.repo.config.runLoop.scheduleNow(task);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching; the fragment host attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_channel, container, false);

        // set up the database platform once per process
        Context context = requireContext();
        // androidContext doubles as the done flag. Once it is set, later calls skip the block, and
        // the class lock keeps two threads from both passing the null check.
        synchronized (PlatformContext.class) {
            if (PlatformContext.androidContext == null) {
                PlatformContext.androidContext = context.getApplicationContext();
                try {
                    // Built by reflection through its Context constructor, with the fragment's
                    // context, while the stored context is the application one. Every reflection
                    // failure is rethrown unchecked, so view creation stops instead of going on
                    // without a platform.
                    PlatformContext.platform = AndroidPlatform.class.getConstructor(Context.class).newInstance(context);
                } catch (NoSuchMethodException e) {
                    throw new RuntimeException("Failed to instantiate AndroidPlatform class.  Using ProGuard?  See http://stackoverflow.com/questions/26273929/what-proguard-configuration-do-i-need-for-firebase-on-android",
                            e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Failed to instantiate AndroidPlatform class.", e);
                } catch (java.lang.InstantiationException e) {
                    throw new RuntimeException("Failed to instantiate AndroidPlatform class.", e);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Failed to instantiate AndroidPlatform class.", e);
                }
            }
        }

        // resolve the database instance of the default app
        AppInstance app = AppInstance.getInstance();
        app.checkNotDeleted();
        // A configured URL is used as it is. Otherwise one is built from the project id with the
        // default realtime-database host; without a project id no URL can be formed, so this
        // throws.
        String databaseUrl = app.options.databaseUrl;
        if (databaseUrl == null) {
            app.checkNotDeleted();
            if (app.options.projectId == null) {
                throw new DatabaseAccessException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
            }
            StringBuilder builder = new StringBuilder().append("https://");
            app.checkNotDeleted();
            databaseUrl = builder.append(app.options.projectId).append("-default-rtdb.firebaseio.com").toString();
        }
        DatabaseInstance database;
        synchronized (DatabaseInstance.class) {
            // An empty configured URL is rejected here, under the class lock.
            if (TextUtils.isEmpty(databaseUrl)) {
                throw new DatabaseAccessException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
            }
            app.checkNotDeleted();
            DatabaseComponent component = (DatabaseComponent) app.components.get(DatabaseComponent.class);
            Require.notNull(component, "Firebase Database component is not present.");
            // The URL must name the database root: a URL with any path segment after the host,
            // such as one ending in /channels, throws instead of returning an instance.
            ParsedUrl parsedUrl = UrlParser.parse(databaseUrl);
            if (parsedUrl.path.size > 0) {
                throw new DatabaseAccessException("Specified Database URL '" + databaseUrl
                        + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                        + parsedUrl.path.toString());
            }
            // The component maps the parsed repo info to its database instance.
            database = component.get(parsedUrl.repoInfo);
        }
        synchronized (database) {
            synchronized (database.lock) {}
        }

        // Reads the "channels" child of the database root. Its repo is the one loadChannels
        // registers the listener and schedules the task on.
        dataSource = new DatabaseQuery(database.repo, new Path("channels"));
        channelList = view.findViewById(R.id.rvChannel);

        progressBar = view.findViewById(R.id.progressBar);

        // ADS
        AdView mAdView = view.findViewById(R.id.adView);
        // A default request with no extra settings.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // INTERNET CONNECTIVITY TEST

        ConnectivityManager manager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any active network counts as connected, even if the server can't be reached. With none,
        // no listener is registered, so the list stays empty.
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        boolean isConnected = false;
        if (activeNetwork != null) { // connected to the internet
            isConnected = true;
        }
        if (isConnected) {
            loadChannels();
        }

        // LISTENERS FOR ADS
        mAdView.setAdListener(new AdListener() {
            @Override
            public final void onAdClosed() {
                // Code to be executed when the ad is closed.
                Log.e("ContentValues", "Google onAdClosed");
            }

            @Override
            public final void onAdLoaded() {

                Log.e("ContentValues", "Google onAdLoaded");
                // Code to be executed when an ad finishes loading.
                // pixelInDp is 1, so the margins are 8, 0, 8 and 150 raw pixels.
                int pixelInDp = 1;
                // Margins are changed only when the list's parent uses margin params.
                // requestLayout is needed because changing the params object in place does not
                // start a layout pass.
                if (channelList.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) channelList.getLayoutParams();
                    marginParams.setMargins(pixelInDp*8, 0, pixelInDp*8, 150);
                    channelList.requestLayout();
                }
            }

            @Override
            public final void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Log.e("ContentValues", "Google onAdOpened");
            }
        });
        return view;
    }

    // CHANNEL ADAPTER
    public final class ChannelAdapter extends RecyclerView.Adapter {

        /**
         * The same list object as the fragment's channels field.
         */
        public ArrayList<ChannelItem> channels;

        // owning fragment, used by the click listener
        final ChannelFragment fragment = ChannelFragment.this;

        public ChannelAdapter(ArrayList<ChannelItem> channelItems) {
            this.channels = channelItems;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the item is created detached and the RecyclerView
            // attaches it.
            View view = LayoutInflater.from(ChannelFragment.this.getActivity()).inflate(R.layout.adapter_channels, null);

            return new ChannelViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;
            // The position is below getItemCount, which is the size of this same list.
            ChannelItem channel = channels.get(position);

            channelViewHolder.channelName.setText(channel.title);

            // CHANNEL IMAGE AND ID
            switch (channel.channelId){
                case "id_News18":
                    channelViewHolder.channelImage.setImageDrawable(ResourcesCompat.getDrawable(ChannelFragment.this.getResources(), R.drawable.news18_lokmat_tv, null));
                    break;

                case "id_JaiMaha":
                    channelViewHolder.channelImage.setImageDrawable(ResourcesCompat.getDrawable(ChannelFragment.this.getResources(), R.drawable.jai_maha_tv, null));
                    break;

                case "id_Zoomon":
                    channelViewHolder.channelImage.setImageDrawable(ResourcesCompat.getDrawable(ChannelFragment.this.getResources(), R.drawable.zoomon_tv, null));
                    break;

                case "id_Tv9":
                    channelViewHolder.channelImage.setImageDrawable(ResourcesCompat.getDrawable(ChannelFragment.this.getResources(), R.drawable.tv9_marathi_tv, null));
                    break;

                case "id_AbpMajha":
                    channelViewHolder.channelImage.setImageDrawable(ResourcesCompat.getDrawable(ChannelFragment.this.getResources(), R.drawable.abp_majha_tv, null));
                    break;

                case "id_Zee24":
                    channelViewHolder.channelImage.setImageDrawable(ResourcesCompat.getDrawable(ChannelFragment.this.getResources(), R.drawable.zee24_taz_tv, null));
                    break;

                case "id_Lokshahi":
                    channelViewHolder.channelImage.setImageDrawable(ResourcesCompat.getDrawable(ChannelFragment.this.getResources(), R.drawable.lokshahi_tv, null));
                    break;

                case "id_MumbaiTak":
                    channelViewHolder.channelImage.setImageDrawable(ResourcesCompat.getDrawable(ChannelFragment.this.getResources(), R.drawable.mumbai_tak_tv, null));
                    break;

                case "id_Saam":
                    channelViewHolder.channelImage.setImageDrawable(ResourcesCompat.getDrawable(ChannelFragment.this.getResources(), R.drawable.saam_tv, null));
                    break;

                case "id_DDNews":
                    channelViewHolder.channelImage.setImageDrawable(ResourcesCompat.getDrawable(ChannelFragment.this.getResources(), R.drawable.dd_sahyadri_tv, null));
                    break;
            }

            // A new listener is set on every bind because holders are reused for other positions.
            // It carries this adapter, for the fragment, and the channel, for the intent.
            channelViewHolder.itemView.setOnClickListener(new ChannelClickListener(this, channel));
        }

        @Override
        public final int getItemCount() {
            return channels.size();
        }
    }

    // CHANNEL VIEW HOLDER
    public final class ChannelViewHolder extends RecyclerView.ViewHolder {

        public TextView channelName;
        public ImageView channelImage;

        public ChannelViewHolder(View itemView) {
            super(itemView);

            // Views are looked up once per holder and reused on every bind.
            channelName = itemView.findViewById(R.id.tvChannelName);
            channelImage = itemView.findViewById(R.id.ivNewsImg);
        }
    }

    // CHANNEL ITEM
    public final class ChannelItem {

        /**
         * Database key of the channel, also used to pick its image.
         */
        public String channelId;
        public String title;
        /**
         * Starts with @ for the media player or # for the paper view; with neither, it goes to the
         * news player.
         */
        public String target;

        public ChannelItem(String id, String title, String target) {
            this.channelId = id;
            this.title = title;
            this.target = target;
        }
    }
}
