/*
 * Shows search results from one of two providers as a selectable, playable list with pull-up
 * loading. setSearchInfo resets the list and schedules SearchTitleRunnable, which sets the header
 * and calls loadPage. Provider callbacks then append the results through appendResults. Play
 * clicks and player state and progress events are routed through helper listeners that share
 * audios, listView, pendingPlay and requestTime. The page is a singleton: initInstance must run
 * before getInstance.
 */
package com.music.channel.ui.library;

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
import com.music.channel.data.Audio;
import com.music.channel.data.MediaItem;
import com.music.channel.source.cp.music.XiaMiProvider;
import com.music.channel.source.cp.music.XiaoMiProvider;
import com.music.channel.ui.RootScreen;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;

public class SearchMusicPage extends BasePage {

	private static final String TAG = SearchMusicPage.class.getSimpleName();

	/**
	 * This holds the single instance made by initInstance; each call to initInstance replaces it.
	 */
	protected static SearchMusicPage instance = null;
	
	// 1200 = Xiaomi music, 1203 = Xiami music, -1 = not set
	int searchType = -1;
	private String keyword = null;

	/**
	 * This is the total reported by the last accepted search reply; 0 means unknown, and
	 * SearchMusicLoadMoreListener then keeps loading.
	 */
	long totalCount = 0;
	/**
	 * This is the last page number requested for type 1203; type 1200 pages by offset and does not
	 * update it.
	 */
	int page = 0;
	/**
	 * This backs the adapter directly, so changes show once notifyDataSetChanged runs; each
	 * audio's count equals its index here.
	 */
	ArrayList<Audio> audios = new ArrayList<Audio>();

	PullToRefreshListView listView = null;

	/**
	 * 勾选按钮的监听器
	 */
	View.OnClickListener checkClickListener = new SearchMusicCheckClickListener(this);

	/**
	 * This is set when a play is requested and cleared by PlayStateChangedRunnable on the next
	 * state change.
	 */
	boolean pendingPlay = false;

	View.OnClickListener playClickListener = new SearchMusicPlayClickListener(this);

	MiSoundManager.PlayingProgressListener playingProgressListener = new PlayProgressForwarder(this);
	
	private MiSoundManager.PlayStateListener playStateListener = new PlayStateObserver(this);

	/**
	 * This stamps the latest request; the callbacks drop any reply whose request time differs from
	 * it.
	 */
	long requestTime = 0;

	protected SearchMusicPage(Context context, boolean flat) {
		super(context, flat);
	}

	@Override
	public ViewGroup onCreateContainer() {
		ViewGroup newContainer = (ViewGroup) View.inflate(context,
				R.layout.mi_sound_main_app_add_music_album_detail_4_music, null);
		return newContainer;
	}

	@Override
	public ViewGroup onCreateChildUIContainer() {
		return null;
	}

	@Override
	public void onInitialize() {
		ViewFinder.$(rootView, R.id.btn_back).setOnClickListener(
				new SearchMusicBackClickListener(this));

		ViewFinder.$(rootView, R.id.btn_add_all_music).setOnClickListener(
				new SearchMusicSelectAllClickListener(this));
		
		totalCount = 0;
		page = 0;
		
		listView = (PullToRefreshListView) ViewFinder.$(rootView, R.id.music_list_view).get();
		// Only pull-up is enabled, which drives SearchMusicLoadMoreListener.onPullUpToRefresh.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

		listView.setOnRefreshListener(new SearchMusicLoadMoreListener(this));

		SoundPullEventListener<ListView> soundListener = new SoundPullEventListener<ListView>(
				context);
		soundListener.addSoundEvent(PullToRefreshBase.State.REFRESHING, R.raw.refreshing_sound);
		listView.setOnPullEventListener(soundListener); 
		 
		// The adapter wraps the same audios list object, so appended items need no copy into the
		// adapter.
		SelectableListAdapter pluginAdapter = new SelectableListAdapter(
				context, audios,
				R.layout.list_view_item_4_music_list_source,
				new SearchItemRenderer(this));

		listView.setAdapter(pluginAdapter);
		listView.setOnItemClickListener(new SearchMusicItemClickListener(this));
		
		// The play state listener is registered here and removed in onFinalize, so the page
		// receives play state changes only between the two calls.
		MiSoundManager.getInstance().addOnPlayStateChangedListener(playStateListener);
	}

	@Override
	public void onShow(boolean flat) {
	}

	@Override
	public boolean onKeyEvent(KeyEvent keyEvent) {
		boolean result = false;
		if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			AddMusicPage.getInstance().switchChildUI(
					"14", true, R.anim.push_left_in,
					R.anim.push_right_out);
			result = true;
		}
		return result;
	}

	@Override
	public void onFinalize() {
		// The paging state and the results are reset so that the next search starts empty.
		totalCount = 0;
		page = 0;
		MiSoundManager.getInstance().removeOnPlayStateChangedListener(playStateListener);
		audios.clear();
	}

	public void setSearchInfo(int type, String keyword) {
		this.searchType = type;
		this.keyword = keyword;
		// Clearing the list and appending null redraws an empty list before any new search starts.
		audios.clear();
		appendResults(null);
		// A null keyword or unset type stops here, leaving an empty list and no request.
		if (this.keyword == null || (this.searchType == -1)) { 
			return;
		}
		requestTime = System.currentTimeMillis();
		// The search runs after the animation delay, through SearchTitleRunnable, which shows the
		// progress bar and loads the first page.
		runDelayed(new SearchTitleRunnable(this), AppConfig.ANIMATION_DURATION_IN_MS);
	}

	void loadPage(int page) {
		// An empty keyword ends the refresh and shows a toast instead of starting a request.
		if (keyword == null || keyword.equals("")) { 
			RootScreen.getInstance().hideProgressBar();
			run(new EmptyKeywordRefreshRunnable(this));
			RootScreen.getInstance().showToast(
					R.string.search_key_can_not_be_empty, true);
		} else {
			// Both providers fetch 30 items per request; for type 1200 the argument is an item
			// offset.
			if (searchType == 1200) { 
				XiaoMiProvider.doSearch(requestTime, this.context, keyword, page, 30,
						new SearchMusicXiaomiSearchCallback(this));
				}else if(searchType == 1203){ 
					// The page number is recorded before the request, so the next pull-up asks for
					// page + 1.
					this.page = page;
					XiaMiProvider.doSearchMusic(requestTime, context, keyword, this.page, 30, new SearchMusicXiamiSearchCallback(this));
				}else{
					RootScreen.getInstance().hideProgressBar();
					run(new NoKeywordRefreshRunnable(this));
				}
		}
	}

	void appendResults(final ArrayList<MediaItem> items) { 
		run(new AppendResultsRunnable(this, items));
	}

	/**
	 * This throws a RuntimeException if initInstance has not run yet.
	 */
	public static SearchMusicPage getInstance() { 
		if (instance == null) {
			throw new RuntimeException(
					TAG
							+ ": Must called the initInstance() before to call getInstance().");
		}  
		return instance;
	}

	public static void initInstance(Context context, boolean flat) { 
		instance = new SearchMusicPage(context, flat); 
	}

	public void notifyMusicListUpdate() {
		// The showing check is made on the singleton from getInstance, and the list is redrawn
		// only while that page is showing.
		if (getInstance().isShowing()) {
			((SelectableListAdapter) ((HeaderViewListAdapter) listView
					.getRefreshableView().getAdapter()).getWrappedAdapter())
					.notifyDataSetChanged();
		}

	}
}
