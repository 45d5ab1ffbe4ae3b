/*
 * Shows the phone's local music in four swipeable tabs (single music, singer, album, folder), each
 * a pull-to-refresh list with pulling turned off and a SelectableListAdapter over a list the page
 * owns. onInitialize inflates the tab views and wires the tabs and pager, and initAllTabs must
 * come after it: it builds each list, loads the single-music list at once and the other three
 * after an animation-length delay. The set methods refill the owned lists in place and notify the
 * wrapped adapter. One shared instance is made by initInstance; listeners and lists are released
 * in onFinalize.
 */
package com.music.channel.ui.library;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.music.channel.AppConfig;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.AlbumOrRadio;
import com.music.channel.data.Artist;
import com.music.channel.data.Audio;
import com.music.channel.data.Folder;
import com.music.channel.data.Playlist;
import com.music.channel.ui.RootScreen;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;
import com.music.channel.utils.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhoneStoragePage extends BasePage {
	private static final String TAG = PhoneStoragePage.class.getSimpleName();
	/**
	 * Set only by initInstance; getInstance throws until then.
	 */
	protected static PhoneStoragePage instance = null;
	Playlist currentPlaylist = null;
	private View singleMusicTabView = null;
	private View folderTabView = null;
	private View singerTabView = null;
	private View albumTabView = null;
	/**
	 * Page order is single music 0, singer 1, album 2, folder 3, matching both tabViews and the
	 * indices TabClickListener sends.
	 */
	ViewPager viewPager = null;
	private List<View> tabViews = null;
	/**
	 * The tab currently marked selected; TabClickListener swaps it and ignores taps on it.
	 */
	View selectedTab = null;
	private OnClickListener tabClickListener = new TabClickListener(this);
	/**
	 * The check and play-pause listeners are attached to each audio row by AudioRowRenderer.
	 */
	OnClickListener itemCheckListener = new AudioCheckClickListener(this);
	boolean selecting = false;
	OnClickListener playPauseListener = new AudioPlayClickListener(this);
	/**
	 * AudioRowRenderer reads its currentPosition and currentDuration to draw the selected row's
	 * progress line.
	 */
	MiSoundManager.PlayingProgressListener playingProgressListener = new PlayProgressListener(this);
	private MiSoundManager.PlayStateListener playStateListener = new PhoneStoragePlayStateListener(this);
	
	// tab single music and adapter
	PullToRefreshListView singleMusicList = null;
	/**
	 * This and each list below is the one its adapter was built with, so it must be cleared and
	 * refilled rather than replaced, or the adapter keeps showing the old list.
	 */
	protected ArrayList<Audio> audioItems = new ArrayList<Audio>();
	
	// tab folder and adapter
	private PullToRefreshListView folderList = null;
	protected ArrayList<Folder> folders = new ArrayList<Folder>();
	
	// tab singer and adapter
	private PullToRefreshListView singerList = null;
	protected ArrayList<Artist> artists = new ArrayList<Artist>();
	
	// tab album and adapter
	private PullToRefreshListView albumList = null;
	protected ArrayList<AlbumOrRadio> albums = new ArrayList<AlbumOrRadio>();
	
	public static void initInstance(Context context, boolean showChildUIOnBackCallback) {
		PhoneStoragePage.instance = new PhoneStoragePage(context, showChildUIOnBackCallback);
	}
	
	public static PhoneStoragePage getInstance() {
		if (PhoneStoragePage.instance == null) {
			throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
		} else {
			return PhoneStoragePage.instance;
		}
	}

	/**
	 * Needs onInitialize to have run, since each tab's views are looked up inside the tab views it
	 * inflates. Only the single-music load starts now; the folder, singer and album loaders are
	 * each posted with the same ANIMATION_DURATION_IN_MS delay. The final performClick goes
	 * through TabClickListener and shows page 0.
	 */
	final void initAllTabs() {		
		// init the single music		
		this.initSingleMusicTab();
		this.loadAudioList();
		
		// init the folder
		this.initFolderTab();
		this.scheduleDelayedStart();
		
		// init the singer
		this.initSingerTab();
		this.scheduleDelayedResume();
		
		// init the album
		this.initAlbumTab();
		this.scheduleDelayedFinish();
		
		// at the beginning, show the first tab
		ViewFinder.$(this.container, R.id.tab_single_music).performClick();
	}

	/**
	 * Refills audioItems and numbers each audio's count by its position: after the clear the index
	 * starts at 0, so three audios get 0, 1 and 2. A null list leaves the tab empty but still
	 * refreshes it.
	 */
	final void setAudioItems(ArrayList<Audio> audioItems) {
		// add all audio
		this.audioItems.clear();
		
		if (audioItems != null) {
			int index = this.audioItems.size();
	
			for (Audio audio : audioItems) {
				audio.count = index;
				this.audioItems.add(audio);
				index++;
			}
		}

		// The list view wraps the adapter in a HeaderViewListAdapter, so the SelectableListAdapter
		// is unwrapped before it is notified.
		SelectableListAdapter adapter = (SelectableListAdapter) ((HeaderViewListAdapter) this.singleMusicList
				.getRefreshableView().getAdapter()).getWrappedAdapter();

		
		adapter.notifyDataSetChanged();
	}

	/**
	 * Redraws the single-music rows only while the page is showing and the pager is on page 0, the
	 * single-music tab.
	 */
	public void notifyMusicListUpdate() {
		if (getInstance().isShowing() && viewPager != null
				&& viewPager.getCurrentItem() == 0) {
			SelectableListAdapter adapter = (SelectableListAdapter) ((HeaderViewListAdapter) this.singleMusicList
					.getRefreshableView().getAdapter()).getWrappedAdapter();
			adapter.notifyDataSetChanged();
		}
	}

	private void initSingleMusicTab() {
		// set add all music callback
		ViewFinder.$(singleMusicTabView, R.id.btn_add_all_music).setOnClickListener(new PhoneStorageSelectAllClickListener(this));
		
		// init list view
		this.singleMusicList = (PullToRefreshListView) ViewFinder.$(this.singleMusicTabView, R.id.single_music_list_view).get();
		// Mode.DISABLED turns off the pull gestures, leaving a plain list.
		this.singleMusicList.setMode(Mode.DISABLED);
		
		// make and init selectable list adapter
		SelectableListAdapter adapter= new SelectableListAdapter(this.context, this.audioItems,
				R.layout.list_view_item_4_music_list_source, new AudioRowRenderer(this));
		this.singleMusicList.setAdapter(adapter);
		
		// set callback
		this.singleMusicList.setOnItemClickListener(new AudioItemClickListener(this));
		ListView listView = this.singleMusicList.getRefreshableView();
		// The long-click listener is set on the inner ListView, while the item-click listener
		// above is set on the pull-to-refresh wrapper.
		listView.setOnItemLongClickListener(new AudioItemLongClickListener(this));
	}

	private void initFolderTab() {
		// init list view
		this.folderList = (PullToRefreshListView) ViewFinder.$(this.folderTabView, R.id.folder_list_view).get();
		this.folderList.setMode(Mode.DISABLED);
		
		// make and init selectable list adapter
		SelectableListAdapter adapter= new SelectableListAdapter(this.context, this.folders,
				R.layout.list_view_item_icon_title_v_desc_arrow_4_folder, new FolderRenderer(this));
		this.folderList.setAdapter(adapter);
		
		// set callback
		this.folderList.setOnItemClickListener(new FolderClickListener(this));
	}

	/**
	 * The same in-place refill as setAudioItems, without numbering; a null list empties the folder
	 * tab.
	 */
	final void setFolders(ArrayList<Folder> folders) {
		// add all folders
		this.folders.clear();
		
		if (folders != null) {	
			for (Folder folder : folders) {
				this.folders.add(folder);
			}
		}

		SelectableListAdapter adapter = (SelectableListAdapter) ((HeaderViewListAdapter) this.folderList
				.getRefreshableView().getAdapter()).getWrappedAdapter();

		
		adapter.notifyDataSetChanged();
	}

	private void initSingerTab() {
		// init list view
		this.singerList = (PullToRefreshListView) ViewFinder.$(this.singerTabView, R.id.singer_list_view).get();
		this.singerList.setMode(Mode.DISABLED);
		
		// make and init selectable list adapter
		SelectableListAdapter adapter= new SelectableListAdapter(this.context, this.artists,
				R.layout.list_view_item_icon_title_v_desc_arrow_or_checkbox, new ArtistRenderer(this));
		this.singerList.setAdapter(adapter);
		
		// set callback
		this.singerList.setOnItemClickListener(new ArtistClickListener(this));
	}

	/**
	 * The same in-place refill for the singer tab; a null list empties it.
	 */
	final void setArtists(ArrayList<Artist> artists) {
		// add all artists
		this.artists.clear();
		
		if (artists != null) {
			for (Artist artist : artists) {
				this.artists.add(artist);
			}
		}

		SelectableListAdapter adapter = (SelectableListAdapter) ((HeaderViewListAdapter) this.singerList
				.getRefreshableView().getAdapter()).getWrappedAdapter();
		
		adapter.notifyDataSetChanged();
	}

	private void initAlbumTab() {
		// init list view
		this.albumList = (PullToRefreshListView) ViewFinder.$(this.albumTabView, R.id.album_list_view).get();
		this.albumList.setMode(Mode.DISABLED);
		
		// make and init selectable list adapter
		SelectableListAdapter adapter = new SelectableListAdapter(this.context, this.albums,
				R.layout.list_view_item_icon_title_v_desc_arrow_or_checkbox, new AlbumRenderer(this));
		this.albumList.setAdapter(adapter);
		
		// set callback
		this.albumList.setOnItemClickListener(new AlbumClickListener(this));
	}

	/**
	 * The same in-place refill for the album tab; a null list empties it.
	 */
	final void setAlbums(ArrayList<AlbumOrRadio> albums) {
		// add all albums
		this.albums.clear();
		
		if (albums != null) {
			for (AlbumOrRadio album : albums) {
				this.albums.add(album);
			}
		}
		
		SelectableListAdapter adapter = (SelectableListAdapter) ((HeaderViewListAdapter) this.albumList
				.getRefreshableView().getAdapter()).getWrappedAdapter();
		
		adapter.notifyDataSetChanged();
	}

	/**
	 * Posted through run rather than called directly; AudioLoadTask also shows the progress bar
	 * that onFinalize hides.
	 */
	private void loadAudioList() {
		this.run(new AudioLoadTask(this));
	}

	/**
	 * Each scheduled loader waits ANIMATION_DURATION_IN_MS before it starts.
	 */
	private void scheduleDelayedStart() {
		this.runDelayed(new FolderLoader(this), AppConfig.ANIMATION_DURATION_IN_MS);
	}

	private void scheduleDelayedResume() {
		this.runDelayed(new ArtistLoader(this), AppConfig.ANIMATION_DURATION_IN_MS);
	}

	private void scheduleDelayedFinish() {
		this.runDelayed(new AlbumLoader(this), AppConfig.ANIMATION_DURATION_IN_MS);
	}

	@Override
	public ViewGroup onCreateContainer() {
		return (ViewGroup) View.inflate(context, R.layout.mi_sound_main_app_add_music_phone_storage, null);
	}

	@Override
	public ViewGroup onCreateChildUIContainer() {
		return null;
	}

	/**
	 * Inflates the four tab views in pager order and registers the play-state listener, which
	 * onFinalize removes; the lists themselves are built later by initAllTabs.
	 */
	@Override
	public void onInitialize() {		
		// set callback
		ViewFinder.$(this.container, R.id.title).setText(this.context.getString(R.string.phone_storage));
		ViewFinder.$(this.container, R.id.btn_back).setOnClickListener(new PhoneStorageBackClickListener(this));
		
		// set tab clicks
		ViewFinder.$(this.container, R.id.tab_single_music).setOnClickListener(this.tabClickListener);
		ViewFinder.$(this.container, R.id.tab_singer).setOnClickListener(this.tabClickListener);
		ViewFinder.$(this.container, R.id.tab_album).setOnClickListener(this.tabClickListener);
		ViewFinder.$(this.container, R.id.tab_folder).setOnClickListener(this.tabClickListener);
		
		// create tabs container
		this.tabViews = new ArrayList<View>();

		// inflate the tab views
		this.singleMusicTabView = View.inflate(this.context, R.layout.tab_item_single_music, null);
		this.singerTabView = View.inflate(this.context, R.layout.tab_item_singer, null);
		this.albumTabView = View.inflate(this.context, R.layout.tab_item_album, null);
		this.folderTabView = View.inflate(this.context, R.layout.tab_item_folder, null);
		// The order of these adds sets the pager pages and must match the indices in
		// TabClickListener.
		this.tabViews.add(this.singleMusicTabView);
		this.tabViews.add(this.singerTabView);
		this.tabViews.add(this.albumTabView);
		this.tabViews.add(this.folderTabView);
		
		// find view pager
		this.viewPager = (ViewPager) ViewFinder.$(this.container, R.id.view_pager).get();
		this.viewPager.setAdapter(new ViewPagerAdapter(this.tabViews));
		this.viewPager.setOnPageChangeListener(new PageChangeListener(this));

		MiSoundManager.getInstance().addOnPlayStateChangedListener(this.playStateListener);
	}

	@Override
	public boolean onKeyEvent(KeyEvent event) {
		// Back returns to the music-source list with the push animations and consumes the key;
		// other keys are left unhandled.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_MUSIC_SERVICE, true, R.anim.push_left_in, R.anim.push_right_out);
			return true;
		}
		
		return false;
	}

	@Override
	public void onHide() {
		// nothing
	}

	@Override
	public void onShow(boolean isReturningBack) {
		// nothing
	}

	@Override
	public void onFinalize() {
		// Unregisters both manager listeners and empties the four lists so the page holds no stale
		// data, then hides a progress bar a load may have left showing.
		MiSoundManager.getInstance().removeOnPlayingProgressListener(playingProgressListener);
		MiSoundManager.getInstance().removeOnPlayStateChangedListener(this.playStateListener);
		this.audioItems.clear();
		this.folders.clear();
		this.artists.clear();
		this.albums.clear();
		
		RootScreen.getInstance().hideProgressBar();;
	}

	protected PhoneStoragePage(Context context,
			boolean showChildUIOnBackCallback) {
		super(context, showChildUIOnBackCallback);
	}
	
	/**
	 * Stores the playlist and posts a RefreshRunner after the same animation-length delay the tab
	 * loaders use.
	 */
	public void setCurrentPlaylist(Playlist ptl) {
		this.currentPlaylist = ptl;
		
		// with a delay
		this.runDelayed(new RefreshRunner(this), AppConfig.ANIMATION_DURATION_IN_MS);
	}	
}
