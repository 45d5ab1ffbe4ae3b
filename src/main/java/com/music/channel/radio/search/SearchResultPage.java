/*
 * Singleton page that runs a keyword search for one group and lists the results in a
 * pull-to-refresh list. setSearchInfo stores the group and stamps a new searchTime. After the page
 * animation, ShowSearchRunnable calls searchPage(0), which picks a provider search by type.
 * Callbacks check searchTime and pass results to showResults, which appends them to items, the
 * list backing the adapter. Helper listeners and runnables read and write the page's fields
 * directly, with pendingPlay and the list's tag coordinating preview playback.
 */
package com.music.channel.radio.search;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.extras.SoundPullEventListener;
import com.music.channel.AppConfig;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.GroupItem;
import com.music.channel.data.MediaItem;
import com.music.channel.source.cp.radio.HimalayaProvider;
import com.music.channel.source.cp.radio.KaolaProvider;
import com.music.channel.ui.RootScreen;
import com.music.channel.player.ui.SubscribeChannelPage;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;

public class SearchResultPage extends BasePage {

    private static final String TAG = SearchResultPage.class.getSimpleName();

    /**
     * Set only by initInstance; getInstance throws until that has been called.
     */
    protected static SearchResultPage instance = null;

    public static SearchResultPage getInstance() {
        if (instance == null) {
            throw new RuntimeException(TAG
                    + ": Must called the initInstance() before to call getInstance().");
        }
        return instance;
    }

    public static void initInstance(Context context, boolean debug) {
        instance = new SearchResultPage(context, debug);
    }

    protected SearchResultPage(Context context, boolean debug) {
        super(context, debug);
    }

    /**
     * The group being searched: groupName is the keyword, type picks the provider, and collapsed
     * picks album search and the add-all button. Path is the title, and pendingItems holds
     * ready-made results for type 1204.
     */
    GroupItem searchInfo = null;
    /**
     * Backs the list adapter, so changes show only after notifyDataSetChanged; each item's count
     * equals its index here.
     */
    ArrayList<MediaItem> items = new ArrayList<MediaItem>();
    PullToRefreshListView listView = null;
    View.OnClickListener tagClickListener = new RadioTagClickListener(this);
    /**
     * True from a preview click until the next play-state change, which clears it in every branch.
     */
    boolean pendingPlay = false;
    View.OnClickListener itemClickListener = new ResultItemClickListener(this);
    /**
     * Attached while a preview plays, and detached on stop, on hide and before each new row click.
     */
    MiSoundManager.PlayingProgressListener progressListener = new ProgressTracker(this);

    /**
     * Searches page pageNo of the current group, 30 results per page. Every branch that makes no
     * request hides the progress bar and ends the refresh itself, and the provider callbacks do
     * this for the other branches.
     */
    void searchPage(int pageNo) {
        if (searchInfo.groupName != null && !"".equals(searchInfo.groupName)) {
            if (searchInfo.type == 1202) {
                if (searchInfo.collapsed) {
                    HimalayaProvider.doSearchAlbum(searchTime, context, searchInfo.groupName, pageNo, 30, new AlbumSearchCallback(this));
                } else {
                    HimalayaProvider.doSearchAudio(searchTime, context, searchInfo.groupName, pageNo, 30, new AudioSearchCallback(this));
                }
            } else if (searchInfo.type == 1204) {
                // No request is made for type 1204; the results already held in pendingItems are
                // shown as they are, whatever pageNo is.
                RootScreen.getInstance().hideProgressBar();
                run(new RadioSearchRefreshDone(this));
                if (searchInfo != null) {
                    showResults(searchInfo.pendingItems);
                }
            } else if (searchInfo.type == 1206) {
                KaolaProvider.doSearch(searchTime, context, searchInfo.groupName, pageNo, 30, new KaolaSearchCallback(this));
            } else {
                // Any other type ends the refresh without adding results.
                RootScreen.getInstance().hideProgressBar();
                run(new OtherSearchRefreshDone(this));
            }
        } else {
            RootScreen.getInstance().hideProgressBar();
            run(new EmptyKeyRefreshDone(this));
            RootScreen.getInstance().showToast(R.string.search_key_can_not_be_empty, true);
        }
    }

    /**
     * A null list is allowed and only refreshes the list.
     */
    void showResults(final ArrayList<MediaItem> items) {
        run(new AddSearchItemsRunnable(this, items));
    }

    /**
     * Starts a new search: old results are cleared and page 0 runs after the page animation. A
     * null info or type -1 only clears the list.
     */
    public void setSearchInfo(GroupItem info) {
        searchInfo = info;
        items.clear();
        // identifies the current search; callbacks of older searches are ignored
        searchTime = System.currentTimeMillis();
        if (searchInfo != null && searchInfo.type != -1) {
            runDelayed(new ShowSearchRunnable(this), AppConfig.ANIMATION_DURATION_IN_MS);
        }
    }

    public void notifyItemListUpdate() {
        // Skips the redraw while the page is hidden; getInstance throws if initInstance was never
        // called.
        if (getInstance().isShowing()) {
            ((SelectableListAdapter) ((HeaderViewListAdapter) ((ListView) listView.getRefreshableView()).getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public ViewGroup onCreateChildUIContainer() {
        return null;
    }

    @Override
    public ViewGroup onCreateContainer() {
        return (ViewGroup) View.inflate(context, R.layout.mi_sound_main_app_add_music_album_detail_4_music, null);
    }

    @Override
    public void onFinalize() {
        MiSoundManager.getInstance().removeOnPlayStateChangedListener(playStateListener);
        items.clear();
    }

    @Override
    public void onHide() {
        RootScreen.getInstance().hideProgressBar();
        MiSoundManager.getInstance().removeOnPlayingProgressListener(progressListener);
    }

    @Override
    public void onInitialize() {
        ViewFinder.$(container, R.id.btn_back).setOnClickListener(new ChildUiBackListener(this));
        // Stays hidden until ShowSearchRunnable finds a collapsed group.
        ViewFinder.$(container, R.id.btn_add_all_music).gone();
        ViewFinder.$(container, R.id.btn_add_all_music).setOnClickListener(new SelectAllListener(this));
        listView = ((PullToRefreshListView) ViewFinder.$(container, R.id.music_list_view).get());
        // Only a pull at the end of the list triggers a refresh, and SearchResultLoadMoreListener
        // receives it.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setOnRefreshListener(new SearchResultLoadMoreListener(this));
        SoundPullEventListener<ListView> listener = new SoundPullEventListener<>(context);
        listener.addSoundEvent(PullToRefreshBase.State.REFRESHING, R.raw.refreshing_sound);
        listView.setOnPullEventListener(listener);
        // Other code reaches this adapter through the list view's HeaderViewListAdapter and
        // getWrappedAdapter.
        SelectableListAdapter adapter = new SelectableListAdapter(context, items, R.layout.list_view_item_4_music_list_source, new AudioRadioItemRenderer(this));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new RadioSearchItemClick(this));
        MiSoundManager.getInstance().addOnPlayStateChangedListener(playStateListener);
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        // Back returns to the search screen with the same animation as the back button and
        // consumes the key; other keys are passed on.
        boolean retval = true;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            SubscribeChannelPage.getInstance().switchChildUI(SubscribeChannelPage.CHILD_ID_SEARCH_RADIO, true, R.anim.push_left_in, R.anim.push_right_out);
        } else {
            retval = false;
        }
        return retval;
    }

    @Override
    public void onShow(boolean switchOnly) {
    }

    private MiSoundManager.PlayStateListener playStateListener = new PlayStateChangeHandler(this);
    /**
     * Zero until the first setSearchInfo; passed to each provider request as its request ID.
     */
    long searchTime = 0;

}
