/*
 * A single page that searches several radio providers for a keyword, shows the grouped results in
 * an expandable list and keeps the last four keywords as history in shared preferences.
 * onInitialize binds the buttons, history rows, input field and list, then loads history and
 * registers for play state changes; onFinalize undoes the listener setup. search sends one request
 * to each provider tagged with a shared searchId, and showResults passes result lists to run as a
 * SearchResultsUpdater. The page is created by initInstance and fetched through getInstance.
 */
package com.music.channel.radio.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.GroupItem;
import com.music.channel.data.MediaItem;
import com.music.channel.source.cp.radio.HimalayaProvider;
import com.music.channel.source.cp.radio.KaolaProvider;
import com.music.channel.source.cp.radio.QingTingProvider;
import com.music.channel.player.ui.SubscribeChannelPage;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.ExpandableSelectableAdapter;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;

public class RadioSearchView extends BasePage {
	static final String TAG = RadioSearchView.class.getSimpleName();
	protected static RadioSearchView instance = null;

	EditText searchInput = null;
	/**
	 * Time stamp of the latest search, passed with every provider request of that search.
	 */
	long searchId = 0l;
	
	/**
	 * Group list handed to the result list's adapter in onInitialize; search clears it before
	 * sending new requests.
	 */
	ArrayList<GroupItem> searchResults = new ArrayList<GroupItem>();
	ExpandableListView resultList = null;
	boolean searchPending = false;

	View.OnClickListener itemClickListener = new RadioFavoriteToggleListener(this);
	boolean clearing = false;
	View.OnClickListener historyClickListener = new PlayPauseClickListener(this);
	MiSoundManager.PlayingProgressListener playingProgressListener = new PlayingProgressForwarder(this);
	private MiSoundManager.PlayStateListener playStateListener = new PlayStateForwarder(this);
	View.OnClickListener clearClickListener = new AlbumSearchClickListener(this);
	/**
	 * Time of the last call to search, used for the one second throttle.
	 */
	private long lastSearchTime = 0L;

	protected RadioSearchView(Context context, boolean withCling) {
		super(context, withCling);
	}

	void search(String keyword) {
		long currentTime = System.currentTimeMillis();
		// avoid search too frequently
		if (currentTime - lastSearchTime < 1000) {
			// A skipped call still moves lastSearchTime, so calls kept under a second apart are
			// all dropped: calls at t, t+800 and t+1500 ms run only the first.
			lastSearchTime = currentTime;
			return;
		}
		lastSearchTime = currentTime;
		
		searchId = System.currentTimeMillis();
		// A null or empty keyword sends no request and leaves the old results shown, though the
		// throttle time and searchId still change.
		if (keyword != null && !keyword.equals("")) {
			searchResults.clear();
			((ExpandableSelectableAdapter) resultList.getExpandableListAdapter()).setSelectedPostion(-1,
					-1);
			
			// Four requests go out together, all tagged with the same searchId: Himalaya albums,
			// Himalaya audios, QingTing and Kaola, each with its own callback.
			HimalayaProvider.doSearchAlbum(
					searchId, context, keyword, 0, 4,
					new SearchResultCallback(this));
			HimalayaProvider.doSearchAudio(
					searchId, context, keyword, 0, 4,
					new AudioSearchResultCallback(this));
			QingTingProvider.doSearch(searchId,
					context,
					keyword,
					new QingTingSearchResultCallback(this));
			KaolaProvider.doSearch(
					searchId,
					context,
					keyword,
					0,
					4,
					new KaolaSearchResultCallback(this));
		}
	}

	void showResults(ArrayList<? extends MediaItem> al) {
		run(new SearchResultsUpdater(this, al));
	}

	private void loadHistory() {
		run(new HistoryLoader(this));
	}

	/**
	 * Pushes the keyword onto the front of four stored slots: with slots A, B, C, D, saving K
	 * gives K, A, B, C and D is dropped. A slot is copied down only when it is non-null, so with
	 * an empty history only slot one is written. The same keyword saved twice fills two slots.
	 */
	final void saveHistory(String key) {
		SharedPreferences sp = context.getSharedPreferences("radio_search_history",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		if (key != null && !key.equals("")) {
			String h1 = sp.getString("radio_history1", null);
			editor.putString("radio_history1", key);

			String h2 = sp.getString("radio_history2", null);
			if (h1 != null) editor.putString("radio_history2", h1);

			String h3 = sp.getString("radio_history3", null);
			if (h2 != null) editor.putString("radio_history3", h2);

			if (h3 != null) editor.putString("radio_history4", h3);

			// commit writes the preferences before loadHistory is queued.
			editor.commit();

			loadHistory();
		}
	}

	final void clearHistory() {
		SharedPreferences sp = context.getSharedPreferences("radio_search_history",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Putting null removes each key from the preferences; the four history rows are then
		// blanked and hidden, and the history layer is set gone.
		editor.putString("radio_history1", null);
		editor.putString("radio_history2", null);
		editor.putString("radio_history3", null);
		editor.putString("radio_history4", null);
		editor.commit();

		ViewFinder.$(ViewFinder.$(container, R.id.history_1).get(), R.id.title).setText("");
		ViewFinder.$(container, R.id.history_1).setVisibility(View.INVISIBLE);

		ViewFinder.$(ViewFinder.$(container, R.id.history_2).get(), R.id.title).setText("");
		ViewFinder.$(container, R.id.history_2).setVisibility(View.INVISIBLE);

		ViewFinder.$(ViewFinder.$(container, R.id.history_3).get(), R.id.title).setText("");
		ViewFinder.$(container, R.id.history_3).setVisibility(View.INVISIBLE);

		ViewFinder.$(ViewFinder.$(container, R.id.history_4).get(), R.id.title).setText("");
		ViewFinder.$(container, R.id.history_4).setVisibility(View.INVISIBLE);

		ViewFinder.$(container, R.id.search_record_layer).gone();
	}


	/**
	 * Throws until initInstance has created the page.
	 */
	public static RadioSearchView getInstance() {
		if (instance == null) {
			throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
		}
		return instance;
	}

	/**
	 * Each call replaces the current instance with a new page.
	 */
	public static void initInstance(Context context, boolean withCling) {
		instance = new RadioSearchView(context, withCling);
	}

	public void notifyRadioListUpdate() {
		// Redraws only when the page is showing and the result layer is visible; otherwise the
		// list is left as it is.
		if (getInstance().isShowing() && ViewFinder.$(container, R.id.search_result_layer).isShown()) {
			ViewFinder.$(container, R.id.search_result_list_view).notifyDataSetChanged();
		}
	}

	@Override
	public ViewGroup onCreateChildUIContainer() {
		// Returns null, so this page has no child pages.
		return null;
	}

	@Override
	public ViewGroup onCreateContainer() {
		return (ViewGroup) View.inflate(context, R.layout.mi_sound_main_app_subscribe_channel_search_radio, null);
	}

	@Override
	public void onFinalize() {
		// Unregisters both player listeners and drops the results.
		MiSoundManager.getInstance().removeOnPlayingProgressListener(playingProgressListener);
		MiSoundManager.getInstance().removeOnPlayStateChangedListener(playStateListener);
		searchResults.clear();
	}

	@Override
	public void onHide() {
	}

	@Override
	public void onInitialize() {
		ViewFinder.$(container, R.id.btn_complete).setOnClickListener(new RadioSearchBackClickListener(this));
		ViewFinder.$(container, R.id.btn_cancel).setOnClickListener(new SearchClearListener(this));
		ViewFinder.$(container, R.id.btn_clear).setOnClickListener(new SearchBackListener(this));

		ViewFinder.$(container, R.id.history_1).setOnClickListener(new HistoryItemClickListener(this));
		ViewFinder.$(container, R.id.history_2).setOnClickListener(new HistoryItem2ClickListener(this));
		ViewFinder.$(container, R.id.history_3).setOnClickListener(new HistoryItem3ClickListener(this));
		ViewFinder.$(container, R.id.history_4).setOnClickListener(new HistoryItem4ClickListener(this));

		searchInput = (EditText) ViewFinder.$(container, R.id.search_key).get();
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		searchInput
				.setOnEditorActionListener(new SearchEditorActionListener(
						this));

		// The adapter is built over searchResults with a group layout, a child row layout and
		// SearchListRenderer for drawing rows.
		ExpandableSelectableAdapter adapter = new ExpandableSelectableAdapter(
				context, searchResults, R.layout.search_result_list_view_item_group,
				R.layout.list_view_item_4_music_list_source,
				new SearchListRenderer(this));

		resultList = (ExpandableListView) ViewFinder.$(container, R.id.search_result_list_view).get();
		resultList.setAdapter(adapter);
		// setGroupIndicator(null) removes the default group arrow, and group clicks go to
		// GroupClickBlocker.
		resultList.setGroupIndicator(null);
		resultList.setOnGroupClickListener(new GroupClickBlocker(this));
		resultList.setOnChildClickListener(new ChildClickListener(this));

		// History is loaded only after the views are bound, and the play state listener is
		// registered last.
		loadHistory();

		MiSoundManager.getInstance().addOnPlayStateChangedListener(playStateListener);
	}

	@Override
	public void onShow(boolean isBkNav) {
		// Focuses the keyword field each time the page is shown, once onInitialize has set it.
		if (searchInput != null) searchInput.requestFocus();
	}

	@Override
	public boolean onKeyEvent(KeyEvent event) {
		// Back returns to the radio service page and consumes the event; every other key is passed
		// on by returning false.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			SubscribeChannelPage.getInstance().switchChildUI(SubscribeChannelPage.CHILD_ID_RADIO_SERVICE, true,
					R.anim.push_left_in, R.anim.push_right_out);
			return true;
		}
		return false;
	}
}
