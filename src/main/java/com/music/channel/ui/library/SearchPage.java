/*
 * Singleton search screen for adding music: typing in the search box fills a suggestion list, and
 * a submitted key fills a grouped, expandable result list from two search calls. The listener
 * classes in this package are each built with this page and work through its package-level fields,
 * such as rootView, searchInput, searchRequestId and suppressTextWatcher, to swap between the
 * suggestion list and the results layer. searchRequestId is stamped with the current time at each
 * request so replies to older requests can be told apart. initInstance must run before
 * getInstance, and onInitialize before search, which uses the result list's adapter. The last four
 * searched keys are kept in shared preferences.
 */
package com.music.channel.ui.library;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.GroupItem;
import com.music.channel.data.MediaItem;
import com.music.channel.source.cp.music.XiaMiProvider;
import com.music.channel.source.cp.music.XiaoMiProvider;
import com.music.channel.ui.RootScreen;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.ExpandableSelectableAdapter;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;

public class SearchPage extends BasePage {
    private static final String TAG = SearchPage.class.getSimpleName();
    
    /**
     * Set only by initInstance; each call replaces the previous page.
     */
    protected static SearchPage instance = null;

    EditText searchInput = null;
    /**
     * Overwritten by a suggestion request, a full search and a hot-word load, so a reply carrying
     * an earlier id no longer matches.
     */
    long searchRequestId = 0;

    /**
     * Backing list of the suggestion adapter; onFinalize clears it.
     */
    ArrayList<MediaItem> instantResults = new ArrayList<MediaItem>();
    private ListView instantSearchListView = null;
    /**
     * Backing list of the expandable result adapter; each search clears it before sending new
     * requests.
     */
    ArrayList<GroupItem> groupedResults = new ArrayList<GroupItem>();
    ExpandableListView searchResultListView = null;
    /**
     * One-shot flag: set just before a programmatic setText on the search box, and the text
     * watcher clears it and skips that one change.
     */
    boolean suppressTextWatcher = false;

    View.OnClickListener audioToggleListener = new AudioToggleListener(this);

    /**
     * Raised by the play listener when it sends a new row to the player.
     */
    boolean pendingPlay = false;

    View.OnClickListener playClickListener = new PlayClickListener(this);

    MiSoundManager.PlayingProgressListener playingProgressListener = new SearchPlayingProgressListener(this);

    private MiSoundManager.PlayStateListener playStateListener = new SearchPlayStateListener(this);

    View.OnClickListener searchClickListener = new SearchClickListener(this);

    protected SearchPage(Context context, boolean newLayout) {
        super(context, newLayout);
    }

    private void refreshHistory() {
        run(new HistoryRefresher(this));
    }

    /**
     * Builds the grouped results from a reply, its action code and key through
     * SearchResultBuilder, passed to the page's run helper.
     */
    final void postSearchResults(final int action, final ArrayList<? extends MediaItem> results, final String key) {
        run(new SearchResultBuilder(this, results, action, key));
    }

    /**
     * Time of the last search call, including calls that were dropped.
     */
    private long lastSearchTime = 0;

    void search(String searchKey) {
        // Drop searches fired within a second of the previous one
        long now = System.currentTimeMillis();
        // The time is updated even when a call is dropped, so calls less than a second apart keep
        // being dropped: calls at 0, 800, 1500 and 2600 ms run, drop, drop (700 ms after 800) and
        // run (1100 ms after 1500).
        if (now - lastSearchTime < 1000) {
            lastSearchTime = now;
            return;
        } else {
            lastSearchTime = now;
        }
        // Checked after the time window, so an empty key still restarts the one-second window.
        if (null == searchKey || searchKey.equals("")) {
            RootScreen.getInstance().showToast(R.string.search_key_can_not_be_empty, true);
            return;
        }
        groupedResults.clear();
        ExpandableSelectableAdapter adapter = (ExpandableSelectableAdapter) searchResultListView
                .getExpandableListAdapter();
        // Clears the highlighted row, as old positions do not apply to the coming results.
        adapter.setSelectedPostion(-1, -1);

        // Both search calls below share this one id and each gets its own callback built with the
        // key.
        searchRequestId = System.currentTimeMillis();
        XiaoMiProvider.doSearch(searchRequestId, context, searchKey, 0, 4, new XiaomiSearchCallback(this, searchKey));

        XiaMiProvider.doSearchMusic(searchRequestId, context, searchKey, 1, 4, new XiamiSearchCallback(this,
                searchKey));
    }

    /**
     * Passes results to the suggestion updater through the run helper; callers pass null when the
     * key is empty or the request failed.
     */
    void showResults(final ArrayList<? extends MediaItem> results) {
        run(new InstantSearchUpdater(this, results));
    }

    /**
     * Writes null to all four history keys and commits, then blanks and hides each history row and
     * hides the history container.
     */
    final void clearSearchHistory() {
        SharedPreferences shared = context.getSharedPreferences(
                "music_search_history", 0);
        SharedPreferences.Editor editor = shared.edit();
        editor.putString("music_history1", null);
        editor.putString("music_history2", null);
        editor.putString("music_history3", null);
        editor.putString("music_history4", null);
        editor.commit();
        ViewFinder.$(ViewFinder.$(rootView, R.id.history_1).get(),
                R.id.title).setText("");
        // INVISIBLE keeps the row's space in the layout, unlike the gone() used on the container.
        ViewFinder.$(rootView, R.id.history_1).setVisibility(View.INVISIBLE);
        ViewFinder.$(ViewFinder.$(rootView, R.id.history_2).get(),
                R.id.title).setText("");
        ViewFinder.$(rootView, R.id.history_2).setVisibility(View.INVISIBLE);
        ViewFinder.$(ViewFinder.$(rootView, R.id.history_3).get(),
                R.id.title).setText("");
        ViewFinder.$(rootView, R.id.history_3).setVisibility(View.INVISIBLE);
        ViewFinder.$(ViewFinder.$(rootView, R.id.history_4).get(),
                R.id.title).setText("");
        ViewFinder.$(rootView, R.id.history_4).setVisibility(View.INVISIBLE);
        ViewFinder.$(rootView, R.id.search_histtory_container).gone();

    }

    /**
     * Shifts history down one slot and puts the new key first, dropping the old fourth entry:
     * history (a, b, c, d) with key e becomes (e, a, b, c). Duplicates are kept, so saving a next
     * gives (a, e, a, b). A null slot is not copied, so the slot below it keeps its value.
     */
    final void saveSearchHistory(String searchKey) {
        SharedPreferences shared = context.getSharedPreferences(
                "music_search_history", 0);
        SharedPreferences.Editor editor = shared.edit();

        // A null or empty key returns before anything is written or committed, leaving the rows as
        // they are.
        if (null == searchKey || searchKey.equals("")) {
            return;
        }

        String key1 = shared.getString("music_history1", null);
        editor.putString("music_history1", searchKey);
        String key2 = shared.getString("music_history2", null);
        if (null != key1)
            editor.putString("music_history2", key1);
        String key3 = shared.getString("music_history3", null);
        if (null != key2)
            editor.putString("music_history3", key2);
        if (null != key3)
            editor.putString("music_history4", key3);

        editor.commit();

        // Called after commit, so the refresh runs once the new order is stored.
        refreshHistory();
    }

    /**
     * Throws instead of creating the page itself, since construction needs a Context that only
     * initInstance gets.
     */
    public static SearchPage getInstance() {
        if (instance == null) {
            throw new RuntimeException(TAG
                    + ": Must called the initInstance() before to call getInstance().");
        }
        return instance;
    }

    public static void initInstance(Context context, boolean newLayout) {
        instance = new SearchPage(context, newLayout);
    }

    /**
     * Stamps a new request id, asks for hot words passing 4, and refreshes the history rows.
     */
    public void loadHotWords() {
        searchRequestId = System.currentTimeMillis();
        XiaMiProvider.getSearchHotWords(searchRequestId, context, 4, new HotSearchCallback(this));
        refreshHistory();
    }

    /**
     * Redraws the result list only while the page is showing and its results layer is shown.
     */
    public void notifyMusicListUpdate() {
        if (getInstance().isShowing() && ViewFinder.$(rootView, R.id.search_result_layer).isShown()) {
            ViewFinder.$(rootView, R.id.search_result_list_view).notifyDataSetChanged();
        }
    }

    @Override
    public ViewGroup onCreateChildUIContainer() {
        return null;
    }

    @Override
    public ViewGroup onCreateContainer() {
        View container = View.inflate(context,
                R.layout.mi_sound_main_app_add_music_search_music, null);
        return (ViewGroup) container;
    }

    /**
     * Clears the suggestions and detaches both player listeners from the sound manager.
     */
    @Override
    public void onFinalize() {
        instantResults.clear();
        MiSoundManager.getInstance().removeOnPlayingProgressListener(playingProgressListener);
        MiSoundManager.getInstance().removeOnPlayStateChangedListener(playStateListener);
    }

    @Override
    public void onHide() {

    }

    /**
     * Wires every button, history row and hot-word row to its listener, then sets up the search
     * box and both lists; searchInput and searchResultListView are null until this runs.
     */
    @Override
    public void onInitialize() {
        ViewFinder.$(rootView, R.id.btn_complete).setOnClickListener(
                new SearchBackClickListener(this));
        ViewFinder.$(rootView, R.id.btn_cancel).setOnClickListener(
                new ClearClickListener(this));
        ViewFinder.$(rootView, R.id.btn_clear).setOnClickListener(
                new CloseClickListener(this));
        ViewFinder.$(rootView, R.id.history_1).setOnClickListener(
                new HistoryClickListener(this));
        ViewFinder.$(rootView, R.id.history_2).setOnClickListener(
                new HistoryItem2ClickListener(this));
        ViewFinder.$(rootView, R.id.history_3).setOnClickListener(
                new HistoryItem3ClickListener(this));
        ViewFinder.$(rootView, R.id.history_4).setOnClickListener(
                new HistoryItem4ClickListener(this));

        ViewFinder.$(rootView, R.id.hot_1).setOnClickListener(
                new HotWord1ClickListener(this));
        ViewFinder.$(rootView, R.id.hot_2).setOnClickListener(
                new HotWord2ClickListener(this));
        ViewFinder.$(rootView, R.id.hot_3).setOnClickListener(
                new HotWord3ClickListener(this));
        ViewFinder.$(rootView, R.id.hot_4).setOnClickListener(
                new HotWord4ClickListener(this));

        searchInput = (EditText) ViewFinder.$(rootView, R.id.search_key).get();
        // The watcher and the action listener both act on this field, so it must be assigned
        // first.
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        SelectableListAdapter instantSearchListAdapter = new SelectableListAdapter(
                context,
                instantResults,
                R.layout.list_view_item_instant_search_result,
                new SearchRenderCallback(this));
        instantSearchListView = (ListView) ViewFinder.$(rootView, R.id.instant_search_list_view).get();
        instantSearchListView.setAdapter(instantSearchListAdapter);
        instantSearchListView.setOnItemClickListener(new SearchItemClickListener(this));

        ExpandableSelectableAdapter searchResultListAdapter = new ExpandableSelectableAdapter(
                context,
                groupedResults,
                R.layout.search_result_list_view_item_group,
                R.layout.list_view_item_4_music_list_source,
                new SearchAudioItemRenderer(this));
        searchResultListView = (ExpandableListView) ViewFinder.$(rootView, R.id.search_result_list_view).get();
        searchResultListView.setAdapter(searchResultListAdapter);
        // Removes the group arrow; group clicks go to GroupClickBlocker and child clicks to
        // ChildClickHandler.
        searchResultListView.setGroupIndicator(null);
        searchResultListView.setOnGroupClickListener(new GroupClickBlocker(this));
        searchResultListView.setOnChildClickListener(new ChildClickHandler(this));
        // Added here and removed in onFinalize, so the page follows play state only between those
        // two calls.
        MiSoundManager.getInstance().addOnPlayStateChangedListener(playStateListener);
    }

    /**
     * Back switches the add-music page to the child UI "1" with slide animations and consumes the
     * key; any other key returns false.
     */
    @Override
    public boolean onKeyEvent(KeyEvent event) {
        boolean ret = true;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            AddMusicPage.getInstance().switchChildUI(
                    "1",
                    true,
                    R.anim.push_left_in, R.anim.push_right_out);
        } else {
            ret = false;
        }
        return ret;
    }

    @Override
    public void onShow(boolean isEnterAnim) {

    }

}
