/*
 * Shows the details and program list of a radio channel or playlist as one shared page, and loads
 * more pages when the list is pulled from its end. setData fills the header, stamps requestTime
 * and schedules the first load. loadPage picks a route by item type and kind, and provider replies
 * append audios through AudioAppendTask. Each shortcut, and each reply still matching requestTime,
 * ends the pull refresh through a small Runnable handed to run. Row taps, progress reports and
 * ProgressUpdateTask share the audios list, the adapter's selected position and the list view's
 * tag.
 */
package com.music.channel.radio.search;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.extras.SoundPullEventListener;
import com.music.channel.AppConfig;
import com.music.channel.MiSoundActivity;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.AlbumOrRadio;
import com.music.channel.data.Audio;
import com.music.channel.data.IndexedItem;
import com.music.channel.source.cp.ProviderFactory;
import com.music.channel.source.cp.radio.QingTingProvider;
import com.music.channel.source.cp.radio.RadioProvider;
import com.music.channel.ui.RootScreen;
import com.music.channel.player.ui.SubscribeChannelPage;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;

public class RadioDetailPanel extends BasePage {

    private static final String TAG = RadioDetailPanel.class.getSimpleName();

    protected static RadioDetailPanel instance = null;

    /**
     * Throws unless initInstance has run. A later initInstance replaces the single shared panel.
     */
    public static RadioDetailPanel getInstance() {
        if (instance == null)
            throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
        return instance;
    }

    public static void initInstance(Context context, boolean inflateContainer) {
        instance = new RadioDetailPanel(context, inflateContainer);
    }

    /**
     * Tells onKeyEvent which page the back key switches to.
     */
    public enum BackTarget {
        UNKNOWN,
        BACK_TO_RADIO_LIST,
        BACK_TO_SERACHED_RADIO_LIST,
        BACK_TO_RADIO_SEARCH
    }

    BackTarget backTarget = BackTarget.UNKNOWN;

    /**
     * Handed to ProviderFactory by loadPage. When it is null, loadPage only ends the refresh.
     */
    private IndexedItem provider = null;
    AlbumOrRadio albumOrRadio = null;

    PullToRefreshListView pullListView = null;
    /**
     * Backing list of the adapter built in onInitialize. AudioAppendTask appends to it, numbering
     * each item with its index, and onFinalize clears it.
     */
    ArrayList<Audio> audios = new ArrayList<Audio>();

    /**
     * Slide animations passed to SubscribeChannelPage when the back key switches pages.
     */
    Animation pushLeftIn = AnimationUtils.loadAnimation(context, R.anim.push_left_in);
    Animation pushRightOut = AnimationUtils.loadAnimation(context, R.anim.push_right_out);

    /**
     * Set to true by AudioItemClickListener when a different row is started.
     */
    boolean playRequested = false;

    View.OnClickListener audioClickListener = new AudioItemClickListener(this);

    /**
     * Removed from the sound manager in onHide and on each row tap that carries an Audio.
     */
    MiSoundManager.PlayingProgressListener progressListener = new RadioProgressListener(this);

    private MiSoundManager.PlayStateListener playStateListener = new PlayStateChangedListener(this);

    // Time stamp of the current request; callbacks carrying another one are ignored.
    long requestTime = 0;

    protected RadioDetailPanel(Context context, boolean inflateContainer) {
        super(context, inflateContainer);
    }

    @Override
    public ViewGroup onCreateContainer() {
        return (ViewGroup) View.inflate(context, R.layout.mi_sound_main_app_subscribe_channel_radio_detail_4_radio, null);
    }

    @Override
    public ViewGroup onCreateChildUIContainer() {
        return null;
    }

    /**
     * Unregisters the play-state listener, detaches the adapter and empties audios. The progress
     * listener is removed separately, in onHide.
     */
    @Override
    public void onFinalize() {
        RootScreen.getInstance().hideProgressBar();

        MiSoundManager.getInstance().removeOnPlayStateChangedListener(playStateListener);
        if (pullListView != null) {
            ListView listView = pullListView.getRefreshableView();
            if (listView != null)
                listView.setAdapter(null);
        }
        audios.clear();
    }

    @Override
    public void onHide() {
        MiSoundManager.getInstance().removeOnPlayingProgressListener(progressListener);
    }

    /**
     * Builds the adapter over audios, sets up pull-to-load-more with a refreshing sound, and adds
     * the play-state listener that onFinalize removes.
     */
    @Override
    public void onInitialize() {

        ViewFinder.$(rootView, R.id.title).setText(context.getString(R.string.detail));

        rootView.findViewById(R.id.btn_back).setOnClickListener(new BackButtonClickListener(this));

        ViewFinder.$(rootView, R.id.btn_subscribe_this_channel).setOnClickListener(new SubscribeButtonClickListener(this));

        SelectableListAdapter adapter = new SelectableListAdapter(context, audios, R.layout.list_view_item_4_program_list_in_radio, new RadioItemRenderer(this));

        pullListView = (PullToRefreshListView) ViewFinder.$(rootView, R.id.list_view).get();
        ListView listView = pullListView.getRefreshableView();
        // Only pulling up from the bottom reaches LoadMoreListener; there is no pull-down refresh.
        pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pullListView.setOnRefreshListener(new LoadMoreListener(this));

        final SoundPullEventListener soundListener = new SoundPullEventListener<ListView>(context);
        soundListener.addSoundEvent(PullToRefreshBase.State.REFRESHING, R.raw.refreshing_sound);
        pullListView.setOnPullEventListener(soundListener);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ProgramItemClickListener(this));

        MiSoundManager.getInstance().addOnPlayStateChangedListener(playStateListener);
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {

        // Back is consumed even when backTarget is UNKNOWN and no page switch happens. Other keys
        // are passed on by returning false.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (BackTarget.BACK_TO_RADIO_LIST == backTarget)
                SubscribeChannelPage.getInstance().switchChildUI(SubscribeChannelPage.CHILD_ID_RADIO_LIST_4_RADIO, true, pushLeftIn, pushRightOut);
            else if (BackTarget.BACK_TO_RADIO_SEARCH == backTarget)
                SubscribeChannelPage.getInstance().switchChildUI(SubscribeChannelPage.CHILD_ID_SEARCH_RADIO, true, pushLeftIn, pushRightOut);
            else if (BackTarget.BACK_TO_SERACHED_RADIO_LIST == backTarget)
                SubscribeChannelPage.getInstance().switchChildUI(SubscribeChannelPage.CHILD_ID_SEARCHED_RADIO_LIST, true, pushLeftIn, pushRightOut);
            return true;
        }

        return false;
    }

    /**
     * Clears the selection each time the page shows, so no row appears selected on return. The
     * list view's tag is left as it was.
     */
    @Override
    public void onShow(boolean switching) {
        if (pullListView != null) {
            ListView lv = pullListView.getRefreshableView();
            if (lv != null) {
                HeaderViewListAdapter hla = (HeaderViewListAdapter) lv.getAdapter();
                if (hla != null) {
                    ((SelectableListAdapter) hla.getWrappedAdapter()).setSelectedPostion(-1);
                    ((SelectableListAdapter) hla.getWrappedAdapter()).notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * A null albumOrRadio leaves the header untouched but still stamps a new request time and
     * schedules the load task.
     */
    public void setData(IndexedItem provider, AlbumOrRadio albumOrRadio, BackTarget targetForBackButton) {
        this.provider = provider;
        this.albumOrRadio = albumOrRadio;
        this.backTarget = targetForBackButton;

        if (this.albumOrRadio != null) {
            ViewFinder.$(rootView, R.id.title).setText(this.albumOrRadio.path);

            ImageView logo = (ImageView) ViewFinder.$(rootView, R.id.image).get();
            logo.setImageResource(R.drawable.list_cover_default);
            // The default cover stays unless a small cover URL exists and the activity has an
            // image loader to replace it.
            if (this.albumOrRadio.getCoverUrlSmall() != null && ((MiSoundActivity) context).imageLoader != null)
                ((MiSoundActivity) context).imageLoader.loadImage(logo, this.albumOrRadio.getCoverUrlSmall(), false);

            if (this.albumOrRadio.subtitle2 != null && !this.albumOrRadio.subtitle2.equals(""))
                ViewFinder.$(rootView, R.id.desc).setText(this.albumOrRadio.subtitle2);
            else
                ViewFinder.$(rootView, R.id.desc).setText(context.getString(R.string.no_desc));

            ViewFinder.$(rootView, R.id.btn_subscribe_this_channel).setSelected(this.albumOrRadio.selected);
            if (this.albumOrRadio.selected)
                ViewFinder.$(rootView, R.id.btn_subscribe_this_channel).setBackgroundResource(R.drawable.rss_radio_ok_selector);
            else
                ViewFinder.$(rootView, R.id.btn_subscribe_this_channel).setBackgroundResource(R.drawable.rss_radio_selector);
        }

        // The stamp is taken before the delayed load task runs, so the requests sent after it
        // carry this value. The delay equals the page animation duration.
        requestTime = System.currentTimeMillis();
        runDelayed(new InitialLoadTask(this), AppConfig.ANIMATION_DURATION_IN_MS);
    }

    /**
     * Re-syncs the subscribe button with albumOrRadio.selected while the panel is showing. It
     * reads albumOrRadio without a null check, so setData must have supplied one.
     */
    public void notifyMusicListUpdate() {
        if (getInstance().isShowing()) {
            ViewFinder.$(rootView, R.id.btn_subscribe_this_channel).setSelected(albumOrRadio.selected);
            if (albumOrRadio.selected)
                ViewFinder.$(rootView, R.id.btn_subscribe_this_channel).setBackgroundResource(R.drawable.rss_radio_ok_selector);
            else
                ViewFinder.$(rootView, R.id.btn_subscribe_this_channel).setBackgroundResource(R.drawable.rss_radio_selector);
        }
    }

    /**
     * Loads one page, with page 0 as the first. Type 1003 items are split by kind into radio,
     * playlist or other; any other type goes through a provider built from the provider field,
     * with live streams handled apart. Each branch either sends a request tagged with requestTime
     * or ends the refresh directly.
     */
    void loadPage(int page) {
        if (provider == null || albumOrRadio == null) {
            run(new RefreshWhenNoData(this));
            return;
        }

        if (albumOrRadio.type == 1003) {
            if ("radio".equals(albumOrRadio.kind)) {
                if (albumOrRadio.url != null) {

                    // The url holds two "key=value" pairs separated by '&': provider type and channel id.
                    String cpId = null;
                    String channelId = null;
                    // For example, "a=3&b=42" gives cpId "3" and channelId "42". Anything other
                    // than two pairs, or a pair without exactly one '=', leaves that value null.
                    String[] parameter = albumOrRadio.url.split("&");
                    if (parameter != null && parameter.length == 2) {
                        String tmp;

                        tmp = parameter[0];
                        if (tmp != null) {
                            String[] fields = tmp.split("=");
                            if (fields != null && fields.length == 2)
                                cpId = fields[1];
                        }

                        tmp = parameter[1];
                        if (tmp != null) {
                            String[] fields = tmp.split("=");
                            if (fields != null && fields.length == 2)
                                channelId = fields[1];
                        }
                    }

                    // A missing or empty value hides the progress bar and ends the refresh without
                    // sending a request.
                    if (cpId == null || cpId.equals("") || channelId == null || channelId.equals("")) {
                        RootScreen.getInstance().hideProgressBar();
                        run(new RadioParamErrorRefresh(this));
                        return;
                    }

                    // cpId must be a decimal integer string; Integer.parseInt throws
                    // NumberFormatException otherwise.
                    int providerType = Integer.parseInt(cpId);
                    RadioProvider radioProvider = ProviderFactory.createRadioProvider(context, providerType);
                    radioProvider.getAudioList(requestTime, channelId, albumOrRadio.type2, albumOrRadio.path, albumOrRadio.artist, page, AppConfig.COUNT_ITEM_PER_PAGE, new RadioAudioCallback(this));
                } else {
                    RootScreen.getInstance().hideProgressBar();
                    run(new RadioParamErrorRefresh(this));
                }

            } else if ("playlist".equals(albumOrRadio.kind)) {
                RootScreen.getInstance().hideProgressBar();
                run(new PlaylistRefresh(this));
                // Playlist audios come with the item, so only page 0 appends them; later pulls
                // just end the refresh.
                if (page == 0) {
                    appendAudios(albumOrRadio.audios);
                }
            } else {
                RootScreen.getInstance().hideProgressBar();
                run(new UnknownTypeRefresh(this));
                run(new UnknownTypeRefreshAfter(this));

                // A null batch appends nothing but still makes AudioAppendTask redraw the list.
                appendAudios(null);
            }

        } else {
            RadioProvider radioProvider = ProviderFactory.createRadioProvider(context, provider);

            // Only type 1204 items marked as streams take this path. The provider is cast for
            // getAudioList4Live, so the factory must return that class here.
            if (albumOrRadio.type == 1204 && albumOrRadio.isStream) {
                // Live streams have a single page only.
                if (page == 0)
                    ((QingTingProvider) radioProvider).getAudioList4Live(requestTime, albumOrRadio.subtitle, new OtherAudioCallback(this));
                else {
                    RootScreen.getInstance().hideProgressBar();
                    run(new LiveRefresh(this));
                }
            } else {
                // Ordinary items page through the provider, COUNT_ITEM_PER_PAGE items at a time,
                // keyed by subtitle.
                radioProvider.getAudioList(requestTime, albumOrRadio.subtitle, albumOrRadio.type2, albumOrRadio.path, albumOrRadio.artist, page, AppConfig.COUNT_ITEM_PER_PAGE, new DefaultAudioCallback(this));
            }
        }
    }

    /**
     * Handed to run like the refresh tasks. In the callbacks it is handed over before the matching
     * refresh task.
     */
    void appendAudios(ArrayList<Audio> newAudios) {
        run(new AudioAppendTask(this, newAudios));
    }
}
