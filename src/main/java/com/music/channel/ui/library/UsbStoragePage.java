/*
 * Singleton page that browses one USB storage device in four pager tabs: single music, singer,
 * album and folder, each a pull-up list filled 20 items at a time. onInitialize inflates the tabs
 * and the pager and registers the play-state listener; setupPages then wires the four lists and
 * requests the device list. Each load method takes the device id from storageDevice.title and asks
 * MiSoundManager for one page, and each show method appends items through run. onFinalize
 * unregisters the manager listeners and empties all four lists.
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
import com.music.channel.ui.RootScreen;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;
import com.music.channel.utils.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class UsbStoragePage extends BasePage {

	private static final String TAG = UsbStoragePage.class.getSimpleName();

	/**
	 * Set by setCurrentPlaylist before InvokeMainRunnable is posted.
	 */
	Playlist playlist = null;

	/**
	 * The device whose title supplies the id for every load method; while it is null, no load
	 * sends a request.
	 */
	StorageDevice storageDevice = null;

	private View singleMusicTab = null;
	private View singerTab = null;
	private View albumTab = null;
	private View folderTab = null;

	/**
	 * Pager that shows the four tabs; notifyMusicListUpdate reads its current position to tell
	 * whether the single music tab is on screen.
	 */
	ViewPager viewPager = null;

	private List<View> tabViews = null;

	View selectedTab = null;

	/**
	 * One listener shared by all four tab buttons.
	 */
	private View.OnClickListener tabClickListener = new UsbStorageTabClickListener(
			UsbStoragePage.this);

	View.OnClickListener shuffleClickListener = new UsbStorageAudioCheckClickListener(
			UsbStoragePage.this);

	boolean flag = false;

	View.OnClickListener playClickListener = new AudioPlayToggleClickListener(
			UsbStoragePage.this);

	/**
	 * Unregistered in onFinalize together with playStateListener.
	 */
	MiSoundManager.PlayingProgressListener playingProgressListener = new UsbStoragePlaybackProgressListener(
			UsbStoragePage.this);

	private MiSoundManager.PlayStateListener playStateListener = new UsbStoragePlayStateListener(
			UsbStoragePage.this);

	/**
	 * Pull-to-refresh wrapper around the single music ListView; PullUpListener and
	 * UsbStorageCompleteRefreshTask reach it through the page.
	 */
	PullToRefreshListView singleMusicListView = null;

	/**
	 * Backing list of the single music adapter. Its size is the start position of the next page,
	 * so items must be appended in load order and never reordered.
	 */
	protected ArrayList<Audio> audios = new ArrayList<Audio>();

	PullToRefreshListView folderListView = null;

	/**
	 * This and the other backing lists below are held by their adapters, so they are cleared in
	 * onFinalize rather than replaced.
	 */
	protected ArrayList<Folder> folders = new ArrayList<Folder>();

	PullToRefreshListView singerListView = null;

	protected ArrayList<Artist> singers = new ArrayList<Artist>();

	PullToRefreshListView albumListView = null;

	protected ArrayList<AlbumOrRadio> albums = new ArrayList<AlbumOrRadio>();

	protected static UsbStoragePage instance = null;

	/**
	 * Must run after onInitialize, which inflates the tab views and the pager that these steps
	 * use. Device loading goes last so that the adapters exist before any result arrives.
	 */
	final void setupPages() {
		// performClick goes through UsbStorageTabClickListener, which marks the tab selected and moves the
		// pager to page 0.
		ViewFinder.$(container, R.id.tab_single_music).performClick();
		setupAudioList();
		setupFolderList();
		setupSingerList();
		setupAlbumList();
		loadUsbDevices();
	}

	private void setupAudioList() {
		ViewFinder.$(singleMusicTab, R.id.btn_add_all_music).setOnClickListener(
				new UsbStorageAddAllClickListener(UsbStoragePage.this));

		singleMusicListView = (PullToRefreshListView) ViewFinder.$(
				singleMusicTab, R.id.single_music_list_view).get();

		// PULL_FROM_END allows only the pull-up gesture, which is the one PullUpListener acts on.
		singleMusicListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

		singleMusicListView.setOnRefreshListener(new PullUpListener(
				UsbStoragePage.this));

		// Plays refreshing_sound each time the list enters the REFRESHING state.
		SoundPullEventListener<ListView> soundListener = new SoundPullEventListener<ListView>(
				context);
		soundListener.addSoundEvent(PullToRefreshBase.State.REFRESHING,
				R.raw.refreshing_sound);
		singleMusicListView.setOnPullEventListener(soundListener);

		SelectableListAdapter singleMusicListAdater = new SelectableListAdapter(
				context,
				audios,
				R.layout.list_view_item_4_music_list_source,
				new UsbStorageAudioItemRenderer(UsbStoragePage.this));

		// The inner ListView returns this adapter wrapped in a HeaderViewListAdapter.
		// notifyMusicListUpdate and UsbStorageAddAllClickListener unwrap it.
		singleMusicListView.setAdapter(singleMusicListAdater);

		singleMusicListView
				.setOnItemClickListener(new AudioSelectClickListener(
						UsbStoragePage.this));

		// Long click is set on the inner ListView returned by getRefreshableView, not on the
		// wrapper.
		singleMusicListView.getRefreshableView()
				.setOnItemLongClickListener(new UsbStorageAudioItemLongClickListener(
						UsbStoragePage.this));
	}

	/**
	 * Requests 20 audios from startPos, with UsbStorageAudioListCallback as the receiver; the same
	 * startPos and page size rules hold for the folder, artist and album loads below.
	 */
	void loadAudios(int startPos) {
		if (storageDevice != null && storageDevice.title != null) {
			// The device id is the second '|'-separated field of title
			String[] values = storageDevice.title.split("\\|");
			// Example: the title "a|b|c" splits into three fields and "b" is sent. A title without
			// '|' gives one field, so no request is made and a task is run through run instead;
			// split takes a regular expression, hence the escaped pipe.
			if (values != null && values.length >= 2) {
				MiSoundManager.getInstance().getAudiosInStorageDevice(values[1],
						startPos, 20, new UsbStorageAudioListCallback(UsbStoragePage.this));
			} else {
				run(new AudioListRefreshEnd(UsbStoragePage.this));
			}
		} else {
			run(new AudioListRefreshEndTask(UsbStoragePage.this));
		}
	}

	/**
	 * Posts the append through run instead of changing audios directly.
	 */
	void showAudios(ArrayList<Audio> audioList) {
		run(new AudioListAppendTask(UsbStoragePage.this, audioList));
	}

	/**
	 * Shows the progress bar before requesting the device list; StorageDeviceCallback receives the
	 * answer.
	 */
	private void loadUsbDevices() {
		RootScreen.getInstance().showProgressBar();

		MiSoundManager.getInstance().getUsbStorageDeviceList(
				new StorageDeviceCallback(UsbStoragePage.this));
	}

	/**
	 * Same pattern as loadAudios, for folders: up to 20 items from startPos, with the id from the
	 * second '|' field of the title.
	 */
	void loadFolders(int startPos) {
		if (storageDevice != null && storageDevice.title != null) {
			String[] values = storageDevice.title.split("\\|");
			if (values != null && values.length >= 2) {
				MiSoundManager.getInstance().getFoldersInStorageDevice(
						values[1], startPos, 20,
						new UsbStorageFolderListCallback(UsbStoragePage.this));
			} else {
				run(new ArtistListRefreshEnd(UsbStoragePage.this));
			}
		} else {
			run(new FolderListRefreshEnd(UsbStoragePage.this));
		}
	}

	/**
	 * Appends through run, like showAudios.
	 */
	void showFolders(ArrayList<Folder> folderList) {
		run(new FolderListAppendTask(UsbStoragePage.this, folderList));
	}

	/**
	 * The folder, singer and album lists share one setup: pull-up only, the refresh sound, an
	 * adapter over the matching backing list with a row layout that has an arrow or a checkbox,
	 * and an item click listener.
	 */
	private void setupFolderList() {
		folderListView = (PullToRefreshListView) ViewFinder.$(folderTab,
				R.id.folder_list_view).get();

		folderListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

		folderListView.setOnRefreshListener(new AudioListPullListener(
				UsbStoragePage.this));

		SoundPullEventListener<ListView> soundListener = new SoundPullEventListener<ListView>(
				context);
		soundListener.addSoundEvent(PullToRefreshBase.State.REFRESHING,
				R.raw.refreshing_sound);
		folderListView.setOnPullEventListener(soundListener);

		SelectableListAdapter mShuffleListAdapter = new SelectableListAdapter(
				context,
				folders,
				R.layout.list_view_item_icon_title_v_desc_arrow_or_checkbox,
				new UsbStorageFolderRenderer(UsbStoragePage.this));

		folderListView.setAdapter(mShuffleListAdapter);

		folderListView.setOnItemClickListener(new UsbStorageFolderClickListener(
				UsbStoragePage.this));
	}

	/**
	 * Same pattern for artists, whose results fill the singer tab.
	 */
	void loadArtists(int startPos) {
		if (storageDevice != null && storageDevice.title != null) {

			String[] values = storageDevice.title.split("\\|");
			if (values != null && values.length >= 2) {
				MiSoundManager.getInstance().getArtistsInStorageDevice(
						values[1], startPos, 20,
						new UsbStorageArtistListCallback(UsbStoragePage.this));
			} else {
				run(new UsbStorageArtistRefreshComplete(UsbStoragePage.this));
			}
		} else {
			run(new UsbStorageArtistRefreshCompleteTask(UsbStoragePage.this));
		}
	}

	/**
	 * Appends through run, like showAudios.
	 */
	void showArtists(ArrayList<Artist> artistList) {
		run(new ArtistListAppendTask(UsbStoragePage.this, artistList));
	}

	private void setupSingerList() {
		singerListView = (PullToRefreshListView) ViewFinder.$(singerTab,
				R.id.singer_list_view).get();

		singerListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

		singerListView.setOnRefreshListener(new FolderListPullListener(
				UsbStoragePage.this));

		SoundPullEventListener<ListView> soundListener = new SoundPullEventListener<ListView>(
				context);
		soundListener.addSoundEvent(PullToRefreshBase.State.REFRESHING,
				R.raw.refreshing_sound);
		singerListView.setOnPullEventListener(soundListener);

		SelectableListAdapter mShuffleListAdapter = new SelectableListAdapter(
				context,
				singers,
				R.layout.list_view_item_icon_title_v_desc_arrow_or_checkbox,
				new UsbStorageArtistRenderer(UsbStoragePage.this));

		singerListView.setAdapter(mShuffleListAdapter);

		singerListView.setOnItemClickListener(new UsbStorageArtistClickListener(
				UsbStoragePage.this));
	}

	/**
	 * Same pattern for albums.
	 */
	void loadAlbums(int startPos) {
		if (storageDevice != null && storageDevice.title != null) {

			String[] values = storageDevice.title.split("\\|");
			if (values != null && values.length >= 2) {
				MiSoundManager.getInstance().getAlbumsInStorageDevice(values[1],
						startPos, 20,
						new UsbStorageAlbumListCallback(UsbStoragePage.this));
			} else {
				run(new UsbStorageRefreshCompleteRunnable(UsbStoragePage.this));
			}
		} else {
			run(new UsbStorageRefreshCompleteTask(
					UsbStoragePage.this));
		}
	}

	/**
	 * Appends through run, like showAudios.
	 */
	void showAlbums(ArrayList<AlbumOrRadio> albumList) {
		run(new AlbumListAppendTask(UsbStoragePage.this, albumList));
	}

	private void setupAlbumList() {
		albumListView = (PullToRefreshListView) ViewFinder.$(albumTab,
				R.id.album_list_view).get();

		albumListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

		albumListView.setOnRefreshListener(new AlbumListPullListener(
				UsbStoragePage.this));

		SoundPullEventListener<ListView> soundListener = new SoundPullEventListener<ListView>(
				context);
		soundListener.addSoundEvent(PullToRefreshBase.State.REFRESHING,
				R.raw.refreshing_sound);
		albumListView.setOnPullEventListener(soundListener);

		SelectableListAdapter mShuffleListAdapter = new SelectableListAdapter(
				context,
				albums,
				R.layout.list_view_item_icon_title_v_desc_arrow_or_checkbox,
				new UsbStorageAlbumRenderer(UsbStoragePage.this));

		albumListView.setAdapter(mShuffleListAdapter);

		albumListView.setOnItemClickListener(new UsbStorageAlbumClickListener(
				UsbStoragePage.this));
	}

	/**
	 * Throws until initInstance has run; initInstance replaces any earlier instance.
	 */
	public static UsbStoragePage getInstance() {
		if (instance == null) {
			throw new RuntimeException(TAG
					+ ": Must called the initInstance() before to call getInstance().");
		}
		return instance;
	}

	public static void initInstance(Context context, boolean enableAnimation) {
		instance = new UsbStoragePage(context, enableAnimation);
	}

	protected UsbStoragePage(Context context, boolean enableAnimation) {
		super(context, enableAnimation);
	}

	public void notifyMusicListUpdate() {
		// Redraws only while the page is showing and the pager is on position 0, the single music
		// tab; on any other tab, or while hidden, nothing is redrawn. getInstance throws if no
		// instance exists.
		if (getInstance().isShowing() && viewPager != null
				&& viewPager.getCurrentItem() == 0) {
			SelectableListAdapter audioAdapter = (SelectableListAdapter) ((HeaderViewListAdapter) singleMusicListView
					.getRefreshableView().getAdapter()).getWrappedAdapter();

			audioAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public ViewGroup onCreateChildUIContainer() {
		return null;
	}

	@Override
	public ViewGroup onCreateContainer() {
		return (ViewGroup) View.inflate(context,
				R.layout.mi_sound_main_app_add_music_usb_storage, null);
	}

	@Override
	public void onFinalize() {
		// Removing both manager listeners stops MiSoundManager from reaching this page through
		// them after finalization; the views and adapters stay, but all four backing lists are
		// emptied.
		MiSoundManager.getInstance().removeOnPlayingProgressListener(
				playingProgressListener);
		MiSoundManager.getInstance().removeOnPlayStateChangedListener(
				playStateListener);

		audios.clear();
		folders.clear();
		singers.clear();
		albums.clear();
	}

	@Override
	public void onHide() {
	}

	@Override
	public void onInitialize() {
		// Only builds views and registers listeners here; the lists are wired later by setupPages.
		ViewFinder.$(container, R.id.title).setText(context.getString(R.string.usb));
		ViewFinder.$(container, R.id.btn_back).setOnClickListener(
				new SwitchToChildUiClickListener(UsbStoragePage.this));

		ViewFinder.$(container, R.id.tab_single_music).setOnClickListener(
				tabClickListener);

		ViewFinder.$(container, R.id.tab_singer).setOnClickListener(tabClickListener);

		ViewFinder.$(container, R.id.tab_album).setOnClickListener(tabClickListener);

		ViewFinder.$(container, R.id.tab_folder).setOnClickListener(tabClickListener);

		// The order of tabViews sets the pager positions 0 to 3: single music, singer, album,
		// folder. UsbStorageTabClickListener uses the same positions.
		tabViews = new ArrayList<View>();

		// Tab pages are inflated without a parent; ViewPagerAdapter takes them from tabViews in
		// list order.
		singleMusicTab = View.inflate(context, R.layout.tab_item_single_music,
				null);

		singerTab = View.inflate(context, R.layout.tab_item_singer, null);

		albumTab = View.inflate(context, R.layout.tab_item_album, null);

		folderTab = View.inflate(context, R.layout.tab_item_folder, null);

		tabViews.add(singleMusicTab);
		tabViews.add(singerTab);
		tabViews.add(albumTab);
		tabViews.add(folderTab);

		viewPager = (ViewPager) ViewFinder.$(container, R.id.view_pager).get();

		viewPager.setAdapter(new ViewPagerAdapter(tabViews));

		viewPager.setOnPageChangeListener(new UsbStorageTabPageChangeListener(
				UsbStoragePage.this));

		// Registered here and removed in onFinalize, so the two calls stay paired.
		MiSoundManager.getInstance().addOnPlayStateChangedListener(
				playStateListener);
	}

	@Override
	public boolean onKeyEvent(KeyEvent event) {
		// BACK switches to the music service child with the push animations and consumes the key;
		// any other key returns false.
		boolean ret = true;
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_BACK:
			AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_MUSIC_SERVICE, true,
					R.anim.push_left_in, R.anim.push_right_out);
			break;

		default:
			ret = false;
			break;
		}
		return ret;
	}

	@Override
	public void onShow(boolean reverse) {
	}

	public void setCurrentPlaylist(Playlist list) {
		playlist = list;

		// The wait is exactly one animation duration, so changing ANIMATION_DURATION_IN_MS changes
		// when InvokeMainRunnable runs.
		int delayMs = 1 * AppConfig.ANIMATION_DURATION_IN_MS;

		runDelayed(new InvokeMainRunnable(UsbStoragePage.this), delayMs);

	}

}
