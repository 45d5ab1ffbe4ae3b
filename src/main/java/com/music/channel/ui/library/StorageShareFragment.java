/*
 * Shows the contents of one shared storage device in four pager tabs: single tracks, folders,
 * artists and albums. Each tab is a pull-up-only list whose load method asks MiSoundManager for 20
 * entries from an offset, keyed by the device title. The callbacks queue appenders through run to
 * add to the backing list and notify its adapter, and then queue a runnable that ends the refresh.
 * Listeners compute the next offset from each list's size. One shared instance is created by
 * initInstance, and setStorageDevice starts a delayed full reload.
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

public class StorageShareFragment extends BasePage {

	private final static String TAG = StorageShareFragment.class.getSimpleName();
	/**
	 * The shared instance: initInstance sets it, and getInstance and notifyMusicListUpdate read
	 * it.
	 */
	protected static StorageShareFragment instance = null;

	/**
	 * Passed on to the share-storage page when a folder row is tapped.
	 */
	Playlist currentPlaylist = null;
	/**
	 * Its title names the device in every manager query below; while it is null, each load method
	 * only ends its list's refresh.
	 */
	StorageDevice storageDevice = null;

	private View singleMusicTabView = null;
	private View folderTabView = null;
	private View singerTabView = null;
	private View albumTabView = null;
	ViewPager viewPager = null;
	private List<View> tabViews = null;

	/**
	 * The tab header currently marked selected; TabSelectListener updates it and ignores repeat
	 * clicks on it.
	 */
	View selectedTab = null;

	private View.OnClickListener tabClickListener = new TabSelectListener(this);

	View.OnClickListener audioToggleListener = new StorageShareAudioToggleListener(this);

	/**
	 * Backing list given to the single-music adapter; AudioListAppender adds to it and onFinalize
	 * empties it.
	 */
	protected ArrayList<Audio> audios = new ArrayList<Audio>();
	PullToRefreshListView singleMusicListView = null;
	/**
	 * Uses singleMusicTabView, which onInitialize inflates, so it depends on onInitialize having
	 * run. PULL_FROM_END enables only the pull-up gesture, and the sound listener plays a sound on
	 * entering REFRESHING.
	 */
	final void setupSingleMusicList() {
		ViewFinder.$(singleMusicTabView, R.id.btn_add_all_music).setOnClickListener(new StorageShareSelectAllClickListener(this));
		singleMusicListView = (PullToRefreshListView) ViewFinder.$(singleMusicTabView, R.id.single_music_list_view).get();
		singleMusicListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		singleMusicListView.setOnRefreshListener(new AudioListRefreshListener(this));

		SoundPullEventListener<ListView> soundListener = new SoundPullEventListener<ListView>(context);
		soundListener.addSoundEvent(PullToRefreshBase.State.REFRESHING, R.raw.refreshing_sound);
		singleMusicListView.setOnPullEventListener(soundListener);

		SelectableListAdapter listAdapter = new SelectableListAdapter(context, audios, R.layout.list_view_item_icon_title_v_desc_favorite, new StorageShareAudioItemRenderer(this));
		singleMusicListView.setAdapter(listAdapter);
		singleMusicListView.setOnItemClickListener(new StorageShareAudioItemClickListener(this));
	}
	void loadAudios(int start) {
		if (storageDevice != null) {
			// start is an offset into the device's tracks, and 20 is the page size that the size %
			// 20 checks in the load-more listeners assume.
			MiSoundManager.getInstance().getAudiosInStorageDevice(storageDevice.title, start, 20, new StorageShareAudioListCallback(this));
		} else { // just make sure it was closed
			run(new SingleMusicRefreshComplete(this));
		}
	}
	/**
	 * This only queues an AudioListAppender through run; the audio list changes when that runnable
	 * executes.
	 */
	final void addAudios(final ArrayList<Audio> items, final long start) {
		run(new AudioListAppender(this, items));
	}


	/**
	 * Backing list for the folder adapter, filled only through FolderListAppender.
	 */
	protected ArrayList<Folder> folders = new ArrayList<Folder>();
	PullToRefreshListView folderListView = null;
	/**
	 * Uses folderTabView, so it also needs onInitialize first. Pull-up goes to FolderListLoadMore
	 * and taps go to FolderItemClickListener.
	 */
	final void setupFolderList() {
		folderListView = (PullToRefreshListView) ViewFinder.$(folderTabView, R.id.folder_list_view).get();
		folderListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		folderListView.setOnRefreshListener(new FolderListLoadMore(this));

		SoundPullEventListener<ListView> soundListener = new SoundPullEventListener<ListView>(context);
		soundListener.addSoundEvent(PullToRefreshBase.State.REFRESHING, R.raw.refreshing_sound);
		folderListView.setOnPullEventListener(soundListener);

		SelectableListAdapter listAdapter = new SelectableListAdapter(context, folders, R.layout.list_view_item_icon_title_v_desc_arrow_or_checkbox, new FolderItemRenderer(this));
		folderListView.setAdapter(listAdapter);
		folderListView.setOnItemClickListener(new FolderItemClickListener(this));
	}
	/**
	 * Requests 20 folders from offset start; FolderListCallback appends them and ends the refresh,
	 * whatever the result.
	 */
	void loadFolders(int start) {
		if (storageDevice != null) {
			MiSoundManager.getInstance().getFoldersInStorageDevice(storageDevice.title, start, 20, new FolderListCallback(this));
		} else { // just make sure it was closed
			run(new FolderRefreshComplete(this));
		}
	}
	/**
	 * Queues a FolderListAppender rather than editing folders here.
	 */
	void addFolders(final ArrayList<Folder> items) {
		run(new FolderListAppender(this, items));
	}


	/**
	 * Backing list for the singer adapter, filled only through ArtistListAppender.
	 */
	protected ArrayList<Artist> artists = new ArrayList<Artist>();
	PullToRefreshListView singerListView = null;
	/**
	 * Uses singerTabView from onInitialize. Pull-up goes to ArtistListLoadMore, which pages by 20
	 * over the artists list.
	 */
	final void setupSingerList() {
		singerListView = (PullToRefreshListView) ViewFinder.$(singerTabView, R.id.singer_list_view).get();
		singerListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		singerListView.setOnRefreshListener(new ArtistListLoadMore(this));

		SoundPullEventListener<ListView> soundListener = new SoundPullEventListener<ListView>(context);
		soundListener.addSoundEvent(PullToRefreshBase.State.REFRESHING, R.raw.refreshing_sound);
		singerListView.setOnPullEventListener(soundListener);

		SelectableListAdapter listAdapter = new SelectableListAdapter(context, artists, R.layout.list_view_item_icon_title_v_desc_arrow_or_checkbox, new StorageShareArtistItemRenderer(this));
		singerListView.setAdapter(listAdapter);
		singerListView.setOnItemClickListener(new StorageShareArtistItemClickListener(this));
	}
	/**
	 * Requests 20 artists from offset start; StorageShareArtistListCallback appends them and ends
	 * the refresh.
	 */
	void loadArtists(int start) {
		if (storageDevice != null) {
			MiSoundManager.getInstance().getArtistsInStorageDevice(storageDevice.title, start, 20, new StorageShareArtistListCallback(this));
		} else { // just make sure it was closed
			run(new ArtistRefreshComplete(this));
		}
	}
	void addArtists(final ArrayList<Artist> items) {
		run(new ArtistListAppender(this, items));
	}


	/**
	 * Backing list for the album adapter; AlbumListLoadMore reads its size to pick the next
	 * offset.
	 */
	protected ArrayList<AlbumOrRadio> albums = new ArrayList<AlbumOrRadio>();
	PullToRefreshListView albumListView = null;
	/**
	 * Uses albumTabView from onInitialize, and follows the same pull-up, sound and adapter setup
	 * as the other three tabs.
	 */
	final void setupAlbumList() {
		albumListView = (PullToRefreshListView) ViewFinder.$(albumTabView, R.id.album_list_view).get();
		albumListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		albumListView.setOnRefreshListener(new AlbumListLoadMore(this));

		SoundPullEventListener<ListView> soundListener = new SoundPullEventListener<ListView>(context);
		soundListener.addSoundEvent(PullToRefreshBase.State.REFRESHING, R.raw.refreshing_sound);
		albumListView.setOnPullEventListener(soundListener);

		SelectableListAdapter listAdapter = new SelectableListAdapter(context, albums, R.layout.list_view_item_icon_title_v_desc_arrow_or_checkbox, new StorageShareAlbumItemRenderer(this));
		albumListView.setAdapter(listAdapter);
		albumListView.setOnItemClickListener(new StorageShareAlbumItemClickListener(this));
	}
	/**
	 * With no device it queues StorageShareRefreshCompleteTask; otherwise
	 * StorageShareAlbumListCallback receives the 20-album page.
	 */
	final void loadAlbums(int start) {
		if (storageDevice != null) {
			MiSoundManager.getInstance().getAlbumsInStorageDevice(storageDevice.title, start, 20, new StorageShareAlbumListCallback(this));
		} else {
			run(new StorageShareRefreshCompleteTask(this));
		}
	}
	void addAlbums(final ArrayList<AlbumOrRadio> items) {
		run(new AlbumListAppender(this, items));
	}

	/**
	 * Throws RuntimeException until initInstance has been called.
	 */
	public static StorageShareFragment getInstance() {
		if (instance == null) {
			throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
		}
		return instance;
	}

	/**
	 * Each call replaces the previous instance, so getInstance returns only the newest one.
	 */
	public static void initInstance(Context context, boolean initShowStatus) {
		instance = new StorageShareFragment(context, initShowStatus);
	}

	/**
	 * Protected, so instances come from initInstance or from subclasses.
	 */
	protected StorageShareFragment(Context context, boolean initShowStatus) {
		super(context, initShowStatus);
	}

	/**
	 * Redraws only while the page is showing and the pager is on index 0, the single-music tab; on
	 * any other tab the call does nothing.
	 */
	public void notifyMusicListUpdate() {
		if (getInstance().isShowing() && viewPager != null && viewPager.getCurrentItem() == 0) {
			SelectableListAdapter adapter = (SelectableListAdapter) ((HeaderViewListAdapter) singleMusicListView.getRefreshableView().getAdapter()).getWrappedAdapter();
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public ViewGroup onCreateChildUIContainer() {
		return null; // No child UI
	}

	@Override
	public ViewGroup onCreateContainer() {
		// The whole page layout is inflated without a parent view.
		return (ViewGroup) View.inflate(context, R.layout.mi_sound_main_app_add_music_single_share_device_storage, null);
	}

	/**
	 * Empties all four backing lists, so the next pull-up on any tab computes offset 0.
	 */
	@Override
	public void onFinalize() {
		audios.clear();
		folders.clear();
		artists.clear();
		albums.clear();
	}

	@Override
	public void onHide() {
	}

	@Override
	public void onInitialize() {
		// All four tab headers share one TabSelectListener, which maps each id to a pager index.
		ViewFinder.$(container, R.id.btn_back).setOnClickListener(new ChildUiSwitchClickListener(this));
		ViewFinder.$(container, R.id.tab_single_music).setOnClickListener(tabClickListener);
		ViewFinder.$(container, R.id.tab_folder).setOnClickListener(tabClickListener);
		ViewFinder.$(container, R.id.tab_singer).setOnClickListener(tabClickListener);
		ViewFinder.$(container, R.id.tab_album).setOnClickListener(tabClickListener);
		// Import the View of Tab Items
		tabViews = new ArrayList<View>();
		singleMusicTabView = View.inflate(context, R.layout.tab_item_single_music, null);
		folderTabView = View.inflate(context, R.layout.tab_item_folder, null);
		singerTabView = View.inflate(context, R.layout.tab_item_singer, null);
		albumTabView = View.inflate(context, R.layout.tab_item_album, null);

		// The order of adding fixes pager indexes 0 to 3, which TabSelectListener and
		// notifyMusicListUpdate rely on.
		tabViews.add(singleMusicTabView);
		tabViews.add(folderTabView);
		tabViews.add(singerTabView);
		tabViews.add(albumTabView);

		viewPager = (ViewPager) ViewFinder.$(container, R.id.view_pager).get();
		ViewPagerAdapter adapter = new ViewPagerAdapter(tabViews);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new StorageShareTabPageChangeListener(this));
		// Clicking the first tab last selects its header and moves the pager to index 0 once the
		// adapter and page listener are in place.
		ViewFinder.$(container, R.id.tab_single_music).performClick();
	}
	@Override
	public boolean onKeyEvent(KeyEvent event) {
		// Back returns to the share-storage child UI with slide animations and consumes the event;
		// other keys return false so they pass on.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_SHARE_STORAGE, true, R.anim.push_left_in, R.anim.push_right_out);
			return true;
		}
		return false;
	}
	@Override
	public void onShow(boolean hide2show) {
	}

	public void setCurrentPlaylist(Playlist currentPlaylist) {
		this.currentPlaylist = currentPlaylist;
	}
	/**
	 * A null device is stored without any reload. Otherwise ReloadAllTask runs after a delay of
	 * AppConfig.ANIMATION_DURATION_IN_MS.
	 */
	public void setStorageDevice(StorageDevice storageDevice) {
		this.storageDevice = storageDevice;
		if (this.storageDevice != null) {
			runDelayed(new ReloadAllTask(this), AppConfig.ANIMATION_DURATION_IN_MS);
		}
	}

}
