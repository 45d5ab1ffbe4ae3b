/*
 * Hosts the share storage browser as a single page instance with four pager tabs: single tracks,
 * devices, singers and albums. Each tab's list shows one of the page's ArrayLists through a
 * SelectableListAdapter; the loaders ask MiSoundManager for 20-item pages from the current storage
 * device, and their callbacks hand results to append methods that post list-changing tasks through
 * run. Pulling up at the end of a list requests the next page. setupTabs uses the tab views
 * inflated in onInitialize, so it must run after it, and onFinalize unregisters the listeners and
 * clears all four lists.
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
import com.music.channel.data.Playlist;
import com.music.channel.data.StorageDevice;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;
import com.music.channel.utils.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShareMusicPage extends BasePage {
	private final static String TAG = ShareMusicPage.class.getSimpleName();
	
	/**
	 * initInstance replaces this on every call, so references taken earlier keep pointing at the
	 * old page.
	 */
	protected static ShareMusicPage instance = null;
	
	/**
	 * currentPlaylist is handed to StorageShareFragment when a device is opened; storageDevice
	 * supplies the id used by loadAudios, loadArtists and loadAlbums.
	 */
	Playlist currentPlaylist = null;
	StorageDevice storageDevice = null;
	
	/**
	 * Throws a RuntimeException rather than returning null when initInstance has not run yet.
	 */
	public static ShareMusicPage getInstance() {
		if (instance == null) {
			throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
		}
		return instance;
	}
	
	public static void initInstance(Context context, boolean isShownNow) {
		instance = new ShareMusicPage(context, isShownNow);
	}
	
	protected ShareMusicPage(Context context, boolean isShow) {
		super(context, isShow);
	}
	
	@Override
	public void onShow(boolean isFromRemote) {
	}
	
	@Override
	public void onHide() {
	}
	
	@Override
	public void onFinalize() {
		// The lists are cleared in place rather than replaced, so the references the adapters were
		// given still point at these same list objects.
		MiSoundManager.getInstance().removeOnPlayingProgressListener(this.playingProgressListener);
		MiSoundManager.getInstance().removeOnPlayStateChangedListener(this.playStateListener);
		this.audioList.clear();
		this.shareDeviceList.clear();
		this.artistList.clear();
		this.albumList.clear();
	}
	
	public void notifyMusicListUpdate() {
		// Refreshes only while the page is showing and the pager is on index 0, the single-track
		// tab; the adapter is unwrapped from the HeaderViewListAdapter that the list view reports.
		if (getInstance().isShowing() && viewPager != null && viewPager.getCurrentItem() == 0) {
			PullToRefreshListView pullToRefreshListView = this.musicListView;
			HeaderViewListAdapter headerViewListAdapter = ((HeaderViewListAdapter)pullToRefreshListView.getRefreshableView().getAdapter());
			SelectableListAdapter adapter = (SelectableListAdapter)headerViewListAdapter.getWrappedAdapter();
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public boolean onKeyEvent(KeyEvent event) {
		boolean result = false;
		// Back switches AddMusicPage to the music service child with push animations and returns
		// true to consume the key; every other key returns false.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_MUSIC_SERVICE, true, 
					R.anim.push_left_in, R.anim.push_right_out);
			result = true;
		}
		return result;
	}

	@Override
	public ViewGroup onCreateContainer() {
		return (ViewGroup)View.inflate(context, R.layout.mi_sound_main_app_add_music_share_storage, null);
	}

	@Override
	public ViewGroup onCreateChildUIContainer() {
		return null;
	}
	
	/**
	 * The order in which views are added to tabViews fixes the pager indices: 0 single tracks, 1
	 * devices, 2 singers, 3 albums. ShareMusicTabClickListener and notifyMusicListUpdate depend on these
	 * numbers.
	 */
	@Override
	public void onInitialize() {
		ViewFinder.$(rootView, R.id.title).setText(context.getString(R.string.share_device));
		ViewFinder.$(rootView, R.id.btn_back).setOnClickListener(new BackButtonClickListener(this));
		ViewFinder.$(rootView, R.id.tab_single_music).setOnClickListener(tabClickListener);
		ViewFinder.$(rootView, R.id.tab_share_device).setOnClickListener(tabClickListener);
		ViewFinder.$(rootView, R.id.tab_singer).setOnClickListener(tabClickListener);
		ViewFinder.$(rootView, R.id.tab_album).setOnClickListener(tabClickListener);
		
		this.tabViews = new ArrayList<View>();
		singleMusicView = View.inflate(context, R.layout.tab_item_single_music, null);
		shareDeviceView = View.inflate(context, R.layout.tab_item_share_device, null);
		singerView = View.inflate(context, R.layout.tab_item_singer, null);
		albumView = View.inflate(context, R.layout.tab_item_album, null);
		tabViews.add(singleMusicView);
		tabViews.add(shareDeviceView);
		tabViews.add(singerView);
		tabViews.add(albumView);
		viewPager = (ViewPager)ViewFinder.$(rootView, R.id.view_pager).get();
		ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(tabViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
		
		// 注册一个监听器
		MiSoundManager.getInstance().addOnPlayStateChangedListener(this.playStateListener);
	}
	
	/**
	 * One ShareMusicTabClickListener, created with the page, serves all four tab buttons.
	 */
	private View.OnClickListener tabClickListener = new ShareMusicTabClickListener(this);
	
	// 单曲列表中勾选按钮的监听器
	View.OnClickListener audioCheckListener = new ShareMusicAudioCheckClickListener(this);
	
	boolean loaded = false;
	
	// 单曲列表中播放/暂停按钮的监听器
	View.OnClickListener audioPlayListener = new ShareMusicAudioPlayClickListener(this);
	
	View selectedTab = null;
	
	// Tab选选项卡引擎
	ViewPager viewPager = null;
	private List<View> tabViews = null;
	
	// 单曲Tab界面
	private View singleMusicView = null;
	
	// 共享设备Tab界面
	View shareDeviceView = null;
	
	// 歌手Tab界面
	private View singerView = null;
	
	// 专辑Tab界面
	private View albumView = null;
	
	final void setupTabs() {
		// The device tab is clicked first, then each tab's list is bound; loadShareDevices follows
		// setupShareDeviceTab so the device adapter is attached before the list request goes out.
		ViewFinder.$(rootView, R.id.tab_share_device).performClick();
		setupSingleMusicTab();
		setupShareDeviceTab();
		loadShareDevices();
		setupSingerTab();
		setupAlbumTab();
	}
	
	// 搜索到的可用的音频
	protected ArrayList<Audio> audioList = new ArrayList<Audio>();
	
	// 搜索到的共享存储列表
	protected ArrayList<StorageDevice> shareDeviceList = new ArrayList<StorageDevice>();
	// 搜索到的歌手列表
	protected ArrayList<Artist> artistList = new ArrayList<Artist>();
	// 搜索到的专辑列表
	protected ArrayList<AlbumOrRadio> albumList = new ArrayList<AlbumOrRadio>();
	
	/**
	 * Registered in onInitialize and removed in onFinalize.
	 */
	private MiSoundManager.PlayStateListener playStateListener = new PlayStateChangeListener(this);
	
	// 单曲列表控件
	// 目前的列表引擎可以在底部显示加载中图标...
	PullToRefreshListView musicListView = null;
	private void setupSingleMusicTab() {
		ViewFinder.$(singleMusicView, R.id.btn_add_all_music).setOnClickListener(
				new SelectAllAudioToggleListener(this));
		
		musicListView = (PullToRefreshListView)ViewFinder.$(singleMusicView, R.id.single_music_list_view).get();
		// PULL_FROM_END makes only the pull-up at the bottom start a refresh, which
		// ShareMusicPullUpRefreshListener turns into loading the next page.
		musicListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		musicListView.setOnRefreshListener(new ShareMusicPullUpRefreshListener(this));
		
		// Plays the refreshing sound each time the list enters the REFRESHING state.
		SoundPullEventListener<ListView> soundListener = new SoundPullEventListener<ListView>(this.context);
		soundListener.addSoundEvent(PullToRefreshBase.State.REFRESHING, R.raw.refreshing_sound);
		musicListView.setOnPullEventListener(soundListener);
		
		// The adapter renders audioList, so AddAudiosTask appends to that list and then notifies
		// this adapter to show the new rows.
		SelectableListAdapter adapter = new SelectableListAdapter(context, 
				audioList, 
				R.layout.list_view_item_4_music_list_source, 
				new ShareMusicAudioItemRenderer(this));
		musicListView.setAdapter(adapter);
		musicListView.setOnItemClickListener(new ShareMusicAudioItemClickListener(this));
	}
	
	// 从当前共享设备分页加载单曲
	void loadAudios(int offset) {
		// The device id is the second "|"-separated part of the title: for "Name|abc" parts[1] is
		// "abc", and a page of 20 from offset is requested. "Name|" splits to one part because
		// trailing empty strings are dropped, so it, like a title without "|", only ends the
		// refresh; a null device or title does the same.
		if (storageDevice != null && storageDevice.title != null) {
			String[] parts = storageDevice.title.split("\\|");
			if (parts != null && parts.length >= 2) {
				MiSoundManager.getInstance().getAudiosInStorageDevice(parts[1], offset, 20, new ShareMusicAudioListCallback(this));
			}
			else {
				run(new ListRefreshDoneAfterLoad(this));
			}
		}
		else {
			run(new ListRefreshDoneOnEmpty(this));
		}
	}
	
	void appendAudios(ArrayList<Audio> audios) {
		// Posts the append through run instead of changing audioList here.
		run(new AddAudiosTask(this, audios));
	}
	
	// 设置共享设备列表
	private void setupShareDeviceTab() {
		ViewFinder.$(shareDeviceView, R.id.btn_scan_share_device).setOnClickListener(
				new FindShareStorageClickListener(this));
		
		// shareDeviceList backs this adapter; appendStorageDevices posts AddStorageDevicesTask to
		// add devices to it.
		SelectableListAdapter adapter = new SelectableListAdapter(context, 
				shareDeviceList, 
				R.layout.list_view_item_device, 
				new DeviceItemRenderer(this));
		ViewFinder.$(shareDeviceView, R.id.device_list_view).setAdapter(adapter);
		ViewFinder.$(shareDeviceView, R.id.device_list_view).onItemClick(new DeviceItemClickListener(this));
		((ListView)ViewFinder.$(shareDeviceView, R.id.device_list_view).get()).setOnItemLongClickListener(
				new DeviceItemLongClickListener(this));
	}
	
	// 从当前共享设备分页加载歌手
	void loadArtists(int offset) {
		// Same id parsing and page size as loadAudios; the two fallback cases post the artist
		// list's own completion tasks.
		if (storageDevice != null && storageDevice.title != null) {
			String[] parts = storageDevice.title.split("\\|");
			if (parts != null && parts.length >= 2) {
				MiSoundManager.getInstance().getArtistsInStorageDevice(parts[1], offset, 20, new ArtistListCallback(this));
			}
			else {
				run(new ShareMusicRefreshCompleteTask(this));
			}
		}
		else {
			run(new ArtistRefreshDoneOnEmpty(this));
		}
	}
	
	void appendStorageDevices(ArrayList<StorageDevice> devices) {
		run(new AddStorageDevicesTask(this, devices));
	}
	
	// 从当前共享设备分页加载专辑
	void loadAlbums(int offset) {
		// Mirrors loadArtists for albums, with AlbumListCallback receiving each page of 20.
		if (storageDevice != null && storageDevice.title != null) {
			String[] parts = storageDevice.title.split("\\|");
			if (parts != null && parts.length >= 2) {
				MiSoundManager.getInstance().getAlbumsInStorageDevice(parts[1], offset, 20, new AlbumListCallback(this));
			}
			else {
				run(new AlbumRefreshDoneAfterLoad(this));
			}
		}
		else {
			run(new AlbumRefreshDoneOnEmpty(this));
		}
	}
	
	void appendArtists(ArrayList<Artist> artists) {
		run(new AddArtistsTask(this, artists));
	}
	
	final void loadShareDevices() {
		// Requests the whole share device list with no offset; ShareDeviceListCallback receives
		// it, and ReloadShareDevicesTask calls this again after a device is added.
		MiSoundManager.getInstance().getShareStorageDeviceList(new ShareDeviceListCallback(this));
	}
	
	final void appendAlbums(ArrayList<AlbumOrRadio> albums) {
		run(new AddAlbumsTask(this, albums));
	}
	
	// 设置歌手列表
	PullToRefreshListView singerListView = null;
	private void setupSingerTab() {
		singerListView = (PullToRefreshListView)ViewFinder.$(singerView, R.id.singer_list_view).get();
		// Same pull-up paging and refresh sound as the single-track list, with the rows taken from
		// artistList.
		singerListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		singerListView.setOnRefreshListener(new ArtistPullToRefreshListener(this));
		
		SoundPullEventListener<ListView> soundListener = new SoundPullEventListener<ListView>(this.context);
		soundListener.addSoundEvent(PullToRefreshBase.State.REFRESHING, R.raw.refreshing_sound);
		singerListView.setOnPullEventListener(soundListener);
		
		SelectableListAdapter adapter = new SelectableListAdapter(context, 
				this.artistList, 
				R.layout.list_view_item_icon_title_v_desc_arrow_or_checkbox, 
				new ArtistItemRenderer(this));
		singerListView.setAdapter(adapter);
		singerListView.setOnItemClickListener(new ArtistItemClickListener(this));
	}
	
	// 设置专辑列表
	PullToRefreshListView albumListView = null;
	
	private void setupAlbumTab() {
		albumListView = (PullToRefreshListView)ViewFinder.$(albumView, R.id.album_list_view).get();
		// Mirrors the singer list, with the rows taken from albumList and paging handled by
		// AlbumPullToRefreshListener.
		albumListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		albumListView.setOnRefreshListener(new AlbumPullToRefreshListener(this));
		
		SoundPullEventListener<ListView> soundListener = new SoundPullEventListener<ListView>(this.context);
		soundListener.addSoundEvent(PullToRefreshBase.State.REFRESHING, R.raw.refreshing_sound);
		albumListView.setOnPullEventListener(soundListener);
		
		SelectableListAdapter adapter = new SelectableListAdapter(context, 
				this.albumList, 
				R.layout.list_view_item_icon_title_v_desc_arrow_or_checkbox, 
				new AlbumItemRenderer(this));
		albumListView.setAdapter(adapter);
		albumListView.setOnItemClickListener(new AlbumItemClickListener(this));
	}
	
	public void setCurrentPlaylist(Playlist playlist) {
		// The playlist is stored at once, while ReloadTask runs only after the configured
		// animation duration has passed.
		this.currentPlaylist = playlist;
		runDelayed(new ReloadTask(this), AppConfig.ANIMATION_DURATION_IN_MS);
	}

	/**
	 * ShareMusicAudioItemRenderer reads currentPosition and currentDuration from this listener to draw the
	 * progress line on the playing row.
	 */
	MiSoundManager.PlayingProgressListener playingProgressListener = new ShareMusicPlayingProgressListener(this);
	
}
