/*
 * A singleton page that lists one storage device's music in four swipeable tabs (songs, folders,
 * singers, albums), each a pull-to-refresh list shown through a SelectableListAdapter over its own
 * ArrayList. initInstance must run before getInstance, and onInitialize inflates the tab views
 * that the init methods later look up. Content is requested from MiSoundManager 20 items at a
 * time; for songs, LocalMusicAudioListCallback hands the tracks to addAudios, which posts a
 * LocalMusicAddAudiosTask through run. The list changes and adapter notifications therefore happen
 * inside posted tasks. Setting a non-null storage device schedules a ResetDataTask, and onFinalize
 * empties all four lists.
 */
package com.music.channel.ui.library;

import android.content.Context;
import android.support.v4.view.ViewPager;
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
import com.music.channel.data.AlbumOrRadio;
import com.music.channel.data.Artist;
import com.music.channel.data.Audio;
import com.music.channel.data.Folder;
import com.music.channel.data.Playlist;
import com.music.channel.data.StorageDevice;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;
import com.music.channel.utils.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LocalMusicPanel extends BasePage {
	private static final String TAG = LocalMusicPanel.class.getSimpleName();
	
	Playlist currentPlaylist = null;
	/**
	 * The device being listed; while it is null, every load method only ends the matching list's
	 * refresh instead of calling MiSoundManager.
	 */
	StorageDevice storageDevice = null;

	/**
	 * The shared panel; initInstance replaces it each time it is called.
	 */
	protected static LocalMusicPanel instance = null;
	protected LocalMusicPanel(Context context, boolean setPadding) {
		super(context, setPadding);
	}
	
	private View singleMusicTabView = null;
	private View folderTabView = null;
	private View singerTabView = null;
	private View albumTabView = null;
	/**
	 * Null until onInitialize; its pages are ordered songs, folders, singers, albums, and page 0
	 * is the one notifyMusicListUpdate checks for.
	 */
	ViewPager viewPager = null;
	private List<View> pageViews = null;
	/**
	 * The highlighted tab button. LocalMusicTabClickListener uses it to ignore repeat clicks and to clear
	 * the previous highlight.
	 */
	View selectedTab = null;

	/**
	 * One listener serves all four tab buttons that onInitialize wires up.
	 */
	private View.OnClickListener tabClickListener = new LocalMusicTabClickListener(this);
	View.OnClickListener favoriteClickListener = new LocalMusicAudioCheckClickListener(this);
	
	// ////////////////////////////////////////////////////////////////
	// Single Music Tab Components
	// ////////////////////////////////////////////////////////////////
	protected ArrayList<Audio> audioList = new ArrayList<Audio>();
	/**
	 * Null until initSingleMusicList runs, so code that reaches it earlier fails.
	 */
	PullToRefreshListView singleMusicListView = null;

	/**
	 * Builds the song tab, which needs singleMusicTabView from onInitialize. The list only pulls
	 * from its end, plays a sound while refreshing, and renders audioList, the list that
	 * LocalMusicAddAudiosTask appends to before notifying this adapter.
	 */
	final void initSingleMusicList() {
		ViewFinder.$(singleMusicTabView, R.id.btn_add_all_music)
				.setOnClickListener(new LocalMusicSelectAllClickListener(this));

		singleMusicListView = (PullToRefreshListView) ViewFinder.$(
				singleMusicTabView,
				R.id.single_music_list_view).get();

		singleMusicListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

		singleMusicListView
				.setOnRefreshListener(new AudioPullUpListener(this));

		SoundPullEventListener soundListener = new SoundPullEventListener<ListView>(
				activity);

		soundListener.addSoundEvent(PullToRefreshBase.State.REFRESHING,
				R.raw.refreshing_sound);
		
		singleMusicListView.setOnPullEventListener(soundListener);

		SelectableListAdapter adapter = new SelectableListAdapter(
				activity, audioList,
				R.layout.list_view_item_icon_title_v_desc_favorite,
				new FavoriteAudioRenderer(this));

		singleMusicListView.setAdapter(adapter);

		singleMusicListView
				.setOnItemClickListener(new LocalMusicAudioItemClickListener(this));

		singleMusicListView.getRefreshableView()
				.setOnItemLongClickListener(new LocalMusicAudioItemLongClickListener(
						this));
	}

	/**
	 * Asks MiSoundManager for the page of 20 audios that begins at start, so start 40 requests the
	 * page after the first 40. Without a device it posts RefreshCompleteTaskForAudio, so the
	 * pull-up indicator does not stay in its refreshing state.
	 */
	void loadAudioPage(int start) {
		if (storageDevice != null) {
			MiSoundManager.getInstance().getAudiosInStorageDevice(
					storageDevice.title,
					start, 20, new LocalMusicAudioListCallback(this));
		} else {
			run(new RefreshCompleteTaskForAudio(this));
		}
	}

	// Accessors for the page's helper classes
	static void accessLoadAudioPage(LocalMusicPanel panel, int start) {
		panel.loadAudioPage(start);
	}

	static void accessAddFolders(LocalMusicPanel panel, ArrayList list) {
		panel.addFolders(list);
	}

	/**
	 * Folder changes go through a posted FolderListUpdater rather than touching folderList here,
	 * the same pattern the other add methods follow.
	 */
	void addFolders(final ArrayList<Folder> trackFolders) {
		run(new FolderListUpdater(this, trackFolders));
	}

	/**
	 * Posts a LocalMusicAddAudiosTask that appends the tracks and redraws the song list;
	 * LocalMusicAudioListCallback calls this with each page it receives.
	 */
	final void addAudios(ArrayList<Audio> audios, long limit) {
		run(new LocalMusicAddAudiosTask(this, audios));
	}
	
	// ////////////////////////////////////////////////////////////////
	// Folder Tab components
	// ////////////////////////////////////////////////////////////////
	PullToRefreshListView folderListView = null;
	protected ArrayList<Folder> folderList = new ArrayList<Folder>();

	/**
	 * Builds the folder tab from folderTabView in the same way as the song tab. Pulling up goes to
	 * FolderListRefreshListener, which uses folderList's size to decide whether to call
	 * loadFolderPage.
	 */
	final void initFolderTab() {
		folderListView = (PullToRefreshListView) ViewFinder.$(folderTabView,
				R.id.folder_list_view).get();
		folderListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

		folderListView.setOnRefreshListener(new FolderListRefreshListener(this));

		SoundPullEventListener soundListener = new SoundPullEventListener<ListView>(
				activity);
		soundListener.addSoundEvent(PullToRefreshBase.State.REFRESHING,
				R.raw.refreshing_sound);
		
		folderListView.setOnPullEventListener(soundListener);

		SelectableListAdapter adapter = new SelectableListAdapter(
				activity, folderList,
				R.layout.list_view_item_icon_title_v_desc_arrow_or_checkbox,
				new LocalMusicFolderRenderer(this));

		folderListView.setAdapter(adapter);

		folderListView.setOnItemClickListener(new LocalMusicFolderItemClickListener(this));
		
	}

	/**
	 * Requests 20 folders from offset start; without a device it only posts the task that ends the
	 * folder list's refresh.
	 */
	void loadFolderPage(int start) {
		if (storageDevice != null) {
			MiSoundManager.getInstance().getFoldersInStorageDevice(
					storageDevice.title,
					start, 20, new LocalMusicFolderListCallback(this));
		} else {
			run(new LocalMusicFolderRefreshCompleteTask(this));
		}
	}

	static void accessLoadFolderPage(LocalMusicPanel panel, int start) {
		panel.loadFolderPage(start);
	}

	static void accessAddArtists(LocalMusicPanel panel, ArrayList list) {
		panel.addArtists(list);
	}

	// ////////////////////////////////////////////////////////////////
	// Singer Tab Components
	// ////////////////////////////////////////////////////////////////
	PullToRefreshListView singerListView = null;
	protected ArrayList<Artist> artistList = new ArrayList<Artist>();

	void addArtists(ArrayList<Artist> elements) {
		run(new LocalMusicArtistListUpdater(this, elements));
	}

	/**
	 * Builds the singer tab for artistList, with the same pull mode, refresh sound and adapter
	 * setup as the folder tab but its own renderer and item click listener.
	 */
	final void initSingerTab() {
		singerListView = (PullToRefreshListView) ViewFinder.$(singerTabView,
				R.id.singer_list_view).get();

		singerListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

		singerListView.setOnRefreshListener(new FolderPullUpListener(this));

		SoundPullEventListener soundListener = new SoundPullEventListener<ListView>(
				activity);

		soundListener.addSoundEvent(PullToRefreshBase.State.REFRESHING,
				R.raw.refreshing_sound);
		
		singerListView.setOnPullEventListener(soundListener);

		SelectableListAdapter adapter = new SelectableListAdapter(
				activity, artistList,
				R.layout.list_view_item_icon_title_v_desc_arrow_or_checkbox,
				new LocalMusicArtistRenderer(this));

		singerListView.setAdapter(adapter);

		singerListView.setOnItemClickListener(new LocalMusicArtistItemClickListener(this));
		
	}

	/**
	 * Requests 20 artists from offset start; with no device set, it only posts the task that ends
	 * the singer list's refresh.
	 */
	void loadArtistPage(int start) {
		if (storageDevice != null) {
			MiSoundManager.getInstance().getArtistsInStorageDevice(storageDevice.title,
					start, 20, new LocalMusicArtistListCallback(this));
		} else {
			run(new LocalMusicArtistRefreshCompleteTask(this));
		}
	}

	static void accessLoadArtistPage(LocalMusicPanel panel, int start) {
		panel.loadArtistPage(start);
	}

	static void accessAddAlbums(LocalMusicPanel panel, ArrayList list) {
		panel.addAlbums(list);
	}

	// ////////////////////////////////////////////////////////////////
	// Album Tab Components
	// ////////////////////////////////////////////////////////////////
	PullToRefreshListView albumListView = null;
	protected ArrayList<AlbumOrRadio> albumList = new ArrayList<AlbumOrRadio>();

	void addAlbums(ArrayList<AlbumOrRadio> elements) {
		run(new AlbumOrRadioListUpdater(this, elements));
	}

	/**
	 * Builds the album tab for albumList, mirroring the other tabs, with album item rendering and
	 * click handling.
	 */
	final void initAlbumTab() {
		albumListView = (PullToRefreshListView) ViewFinder.$(albumTabView,
				R.id.album_list_view).get();

		albumListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

		albumListView.setOnRefreshListener(new ArtistPullUpListener(this));

		SoundPullEventListener soundListener = new SoundPullEventListener<ListView>(
				activity);
		soundListener.addSoundEvent(PullToRefreshBase.State.REFRESHING,
				R.raw.refreshing_sound);
		
		albumListView.setOnPullEventListener(soundListener);

		SelectableListAdapter adapter = new SelectableListAdapter(
				activity, albumList,
				R.layout.list_view_item_icon_title_v_desc_arrow_or_checkbox,
				new AlbumOrRadioRenderer(this));

		albumListView.setAdapter(adapter);

		albumListView.setOnItemClickListener(new AlbumOrRadioItemClickListener(this));
		
	}

	/**
	 * Requests 20 albums from offset start; with no device set, it only posts the task that ends
	 * the album list's refresh.
	 */
	final void loadAlbumPage(int start) {
		if (storageDevice != null) {
			MiSoundManager.getInstance().getAlbumsInStorageDevice(storageDevice.title,
					start, 20, new AlbumOrRadioListCallback(this));
		} else {
			run(new AlbumOrRadioRefreshCompleteTask(this));
		}
	}

	/**
	 * It throws rather than creating the panel lazily, because construction needs the Context that
	 * only initInstance receives.
	 */
	public static LocalMusicPanel getInstance() {
		if (instance == null) {
			throw new RuntimeException(TAG
					+ ": Must called the initInstance() before to call getInstance().");
		}
		return instance;
	}
	
	public static void initInstance(Context context, boolean showTitle){
		instance = new LocalMusicPanel(context, showTitle);
	}
	
	/**
	 * Redraws the song list only when the panel is showing and the pager is on page 0; viewPager
	 * is null before onInitialize, and in that case nothing happens.
	 */
	public void notifyMusicListUpdate() {
		if (getInstance().isShowing() && viewPager != null
				&& viewPager.getCurrentItem() == 0) {
			((SelectableListAdapter) ((HeaderViewListAdapter) singleMusicListView.getRefreshableView().getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
		}
	}

	@Override
	public ViewGroup onCreateChildUIContainer() {
		return null;
	}

	@Override
	public ViewGroup onCreateContainer() {
		return (ViewGroup) View.inflate(activity,
				R.layout.mi_sound_main_app_add_music_single_usb_device_storage,
				null);
	}

	/**
	 * Only the data lists are emptied here; the adapters are not notified.
	 */
	@Override
	public void onFinalize() {
		audioList.clear();
		folderList.clear();
		artistList.clear();
		albumList.clear();
	}

	@Override
	public void onHide() {
	}

	@Override
	public void onInitialize() {
		ViewFinder.$(rootView, R.id.btn_back).setOnClickListener(
				new ChildUiClickListener(this));

		ViewFinder.$(rootView, R.id.tab_single_music).setOnClickListener(
				tabClickListener);

		ViewFinder.$(rootView, R.id.tab_folder)
				.setOnClickListener(tabClickListener);

		ViewFinder.$(rootView, R.id.tab_singer)
				.setOnClickListener(tabClickListener);

		ViewFinder.$(rootView, R.id.tab_album)
				.setOnClickListener(tabClickListener);

		// The order these views are added in fixes the pager indices that notifyMusicListUpdate
		// and the tab listeners rely on.
		pageViews = new ArrayList<View>();
		
		singleMusicTabView = View.inflate(activity,
				R.layout.tab_item_single_music, null);
		
		folderTabView = View.inflate(activity, R.layout.tab_item_folder, null);

		singerTabView = View.inflate(activity, R.layout.tab_item_singer, null);

		albumTabView = View.inflate(activity, R.layout.tab_item_album, null);

		pageViews.add(singleMusicTabView);
		pageViews.add(folderTabView);
		pageViews.add(singerTabView);
		pageViews.add(albumTabView);

		viewPager = (ViewPager) ViewFinder.$(rootView, R.id.view_pager).get();
		viewPager.setAdapter(new ViewPagerAdapter(pageViews));
		viewPager.setOnPageChangeListener(new LocalMusicTabPageChangeListener(this));

		// A programmatic click on the song tab sends the first selection through tabClickListener,
		// the same path a user tap takes.
		ViewFinder.$(rootView, R.id.tab_single_music).performClick();
	}

	/**
	 * Back sends AddMusicPage to child UI "8" and is consumed; any other key returns false.
	 */
	@Override
	public boolean onKeyEvent(KeyEvent event) {
		boolean consum = false;
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			AddMusicPage.getInstance().switchChildUI(
					"8", true,
							R.anim.push_left_in, R.anim.push_right_out);
			consum = true;
		}

		return consum;
	}

	@Override
	public void onShow(boolean isInitial) {
	}

	public void setCurrentPlaylist(Playlist currentPlaylist) {
		this.currentPlaylist = currentPlaylist;
	}

	/**
	 * A null device only clears the field. A non-null one schedules ResetDataTask after
	 * AppConfig.ANIMATION_DURATION_IN_MS, so the reset runs after that delay rather than at once.
	 */
	public void setStorageDevice(final StorageDevice sd) {
		storageDevice = sd;
		if(storageDevice != null){
			runDelayed(new ResetDataTask(this), AppConfig.ANIMATION_DURATION_IN_MS);
		}
	}	
}
