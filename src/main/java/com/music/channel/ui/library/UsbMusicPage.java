/*
 * A singleton page that lists the audios of one folder, artist or album on USB storage, loading
 * them from the sound manager 20 at a time. A setData call picks the source and, after the
 * animation delay, a title task shows the source's path and calls loadAudios(0).
 * AudioListLoadCallback passes each batch to appendAudios, whose task numbers the entries and
 * refreshes the adapter built over the audios list, and pulling up loads the next page from the
 * current size. Play clicks set the selected row and pendingPlay, and the play-state listener
 * registered in onInitialize reconciles them with the player's reports.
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
import com.music.channel.data.AlbumOrRadio;
import com.music.channel.data.Artist;
import com.music.channel.data.Audio;
import com.music.channel.data.Folder;
import com.music.channel.data.Playlist;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;

public class UsbMusicPage extends BasePage {
	
	private static final String TAG = UsbMusicPage.class.getSimpleName();
	
	/**
	 * Set only by initInstance, which replaces any earlier page; getInstance throws until
	 * initInstance has run.
	 */
	protected static UsbMusicPage INSTANCE = null;
	
	public static enum StorageMode {USB_STORAGE, SINGLE_USB_STORAGE};
	
	private Playlist currentPlaylist = null;
	
	/**
	 * Each setData overload sets one of these three and nulls the other two; loadAudios checks
	 * folder first, then artist, then albumOrRadio.
	 */
	Folder folder = null;
	Artist artist = null;
	AlbumOrRadio albumOrRadio = null;
	
	/**
	 * Passed to the SelectableListAdapter made in onInitialize; AppendAudiosTask adds to it and
	 * then notifies that adapter, and each entry's count equals its index.
	 */
	ArrayList<Audio> audios = new ArrayList<Audio>();
	
	PullToRefreshListView listView = null;
	
	StorageMode mode = null;
	
	View.OnClickListener checkClickListener = new ItemCheckClickListener(this);

	/**
	 * True from a play click until PlayStateUpdateTask handles the next state report.
	 */
	boolean pendingPlay = false;
	
	View.OnClickListener playPauseClickListener = new UsbMusicPlayPauseClickListener(this);
	
	/**
	 * Shared with the renderer, which reads its last position and duration; it is added to the
	 * player when playback is confirmed and removed when playback stops or a new click arrives.
	 */
	MiSoundManager.PlayingProgressListener playingProgressListener = new ListProgressListener(this);
	
	/**
	 * Registered at the end of onInitialize and removed in onFinalize.
	 */
	private MiSoundManager.PlayStateListener playStateListener = new UsbMusicPlayStateListener(this);
	
	protected UsbMusicPage(Context context, boolean dialog) {
		super(context, dialog);
	}
	
	public static UsbMusicPage getInstance() {
		if(INSTANCE == null)
			throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
		return INSTANCE;
	}
	
	public static void initInstance(Context context, boolean dialog) {
		INSTANCE = new UsbMusicPage(context, dialog);
	}
	
	public void setCurrentPlaylist(Playlist playlist) {
		this.currentPlaylist = playlist;
	}
	
	/**
	 * A null source still clears the other two sources and sets the mode, but schedules no title
	 * or load task.
	 */
	public void setData(AlbumOrRadio albumOrRadio, StorageMode mode) {
		
		this.folder = null;
		this.artist = null;
		this.albumOrRadio = albumOrRadio;
		
		this.mode = mode;
		
		if(this.albumOrRadio != null) {
			this.runDelayed(new AlbumTitleTask(this), 
					AppConfig.ANIMATION_DURATION_IN_MS);
		}
	}
	
	public void setData(Artist artist, StorageMode mode) {
		
		this.folder = null;
		this.artist = artist;
		this.albumOrRadio = null;
		
		this.mode = mode;
		
		if(this.artist != null) {
			this.runDelayed(new ArtistTitleTask(this), 
					AppConfig.ANIMATION_DURATION_IN_MS);
		}
	}
	
	public void setData(Folder folder, StorageMode mode) {
		
		this.folder = folder;
		this.artist = null;
		this.albumOrRadio = null;
		
		this.mode = mode;
		
		if(this.folder != null) {
			this.runDelayed(new FolderTitleTask(this), 
					AppConfig.ANIMATION_DURATION_IN_MS);
		}
	}
	
	/**
	 * Requests 20 audios starting at offset from. The query uses the source's title, while the
	 * title tasks display its path. With no source set, nothing is requested and only the refresh
	 * indicator ends.
	 */
	void loadAudios(int from) {
		
		String containerPath = null;
		if(this.folder != null) {
			containerPath = this.folder.title;
		} else if(this.artist != null) {
			containerPath = this.artist.title;
		} else if(this.albumOrRadio != null) {
			containerPath = this.albumOrRadio.title;
		}
		
		if(containerPath != null) {
			MiSoundManager.getInstance().getAudiosByContainerInStorageDevice(containerPath, 
					from, 
					20, 
					new AudioListLoadCallback(this));
		}  else {
			this.run(new RefreshCompleteTask(this));
		}
	}
	
	public void notifyMusicListUpdate () {
		// This checks whether the singleton is showing, not this object, before refreshing the
		// adapter.
		if(getInstance().isShowing()) {
			((SelectableListAdapter)((HeaderViewListAdapter)this.listView.getRefreshableView().getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
		}
	}
	
	@Override
	public ViewGroup onCreateChildUIContainer() {
		return null;
	}

	@Override
	public ViewGroup onCreateContainer() {
		return (ViewGroup)View.inflate(context, R.layout.mi_sound_main_app_add_music_music_list_4_usb_storage, null);
	}

	@Override
	public void onFinalize() {
		// Pairs with the registration in onInitialize, so a finalized page gets no more play-state
		// callbacks; the audio list is emptied as well.
		MiSoundManager.getInstance().removeOnPlayStateChangedListener(this.playStateListener);
		
		this.audios.clear();
	}

	@Override
	public void onHide() {
	}

	@Override
	public void onInitialize() {
		
		ViewFinder.$(rootView, R.id.btn_back).setOnClickListener(new UsbMusicBackClickListener(this));
		
		ViewFinder.$(rootView, R.id.btn_add_all_music).setOnClickListener(new UsbMusicAddAllClickListener(this));
		
		this.listView = (PullToRefreshListView)ViewFinder.$(rootView, R.id.music_list_view).get();
		// PULL_FROM_END allows only the pull-up gesture, which PullUpRefreshListener turns into
		// the next page load; its pull-down handler is empty.
		this.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		this.listView.setOnRefreshListener(new PullUpRefreshListener(this));
		
		
		// Plays the refreshing sound when the list enters the REFRESHING state.
		SoundPullEventListener<ListView> soundListener = new SoundPullEventListener<ListView>(this.context);
		soundListener.addSoundEvent(PullToRefreshBase.State.REFRESHING, R.raw.refreshing_sound);
		this.listView.setOnPullEventListener(soundListener);
		
		// Rows are drawn from this.audios by UsbMusicAudioItemRenderer, which reads this page's
		// click listeners and progress listener.
		SelectableListAdapter adapter = new SelectableListAdapter(context, 
				this.audios, 
				R.layout.list_view_item_4_music_list_source, 
				new UsbMusicAudioItemRenderer(this));
		
		this.listView.setAdapter(adapter);
		this.listView.setOnItemClickListener(new UsbMusicItemClickListener(this));
		this.listView.getRefreshableView().setOnItemLongClickListener(new UsbMusicItemLongClickListener(this));
		
		MiSoundManager.getInstance().addOnPlayStateChangedListener(this.playStateListener);
	}

	@Override
	public boolean onKeyEvent(KeyEvent event) {
		// The back key always counts as handled, even when mode is null and no switch happens. The
		// targets must stay the same as in UsbMusicBackClickListener.
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if(this.mode == StorageMode.USB_STORAGE) {
				AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_USB_STORAGE, 
						true, 
						R.anim.push_left_in, 
						R.anim.push_right_out);
			} else if(this.mode == StorageMode.SINGLE_USB_STORAGE) {
				AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_SINGLE_USB_STORAGE, 
						true, 
						R.anim.push_left_in, 
						R.anim.push_right_out);
			}
			return true;
		}
		return false;
	}

	@Override
	public void onShow(boolean shownNow) {
		
	}
	
	void appendAudios(ArrayList<Audio> audios) {
		// The append runs inside AppendAudiosTask through run, not directly in the loader's
		// callback.
		this.run(new AppendAudiosTask(this, audios));
	}
}
