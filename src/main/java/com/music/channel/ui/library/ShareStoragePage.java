/*
 * Lists the audio tracks of one folder, artist or album on a storage device and loads them 20 at a
 * time from MiSoundManager. The user can select tracks into AddMusicPage or play one on the
 * device. setData picks the source, then after the animation delay sets the title and loads offset
 * 0; each pull-up loads the next page. The listener and runnable classes in this package read and
 * write its package-private fields directly, and most list changes go through run. initInstance
 * must create the single instance before getInstance is called.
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

public class ShareStoragePage extends BasePage {

	private static final String TAG = ShareStoragePage.class.getSimpleName();

	/**
	 * Set only by initInstance; each call replaces the previous instance.
	 */
	protected static ShareStoragePage instance = null;

	/**
	 * After any setData call at most one of folder, artist and albumOrRadio is non-null. loadPage
	 * takes its title as the container.
	 */
	Folder folder = null;
	Artist artist = null;
	AlbumOrRadio albumOrRadio = null;
	/**
	 * Shared with the adapter created in onInitialize. AppendAudiosRunnable appends to it, and
	 * each audio's count equals its index here.
	 */
	ArrayList<Audio> audios = new ArrayList<Audio>();

	/**
	 * Assigned in onInitialize. Helpers reach the inner ListView through getRefreshableView and
	 * cast its adapter to a HeaderViewListAdapter wrapping a SelectableListAdapter.
	 */
	PullToRefreshListView listView = null;

	/**
	 * Chooses which AddMusicPage child back navigation returns to; null until setData.
	 */
	PageMode mode = null;

	View.OnClickListener checkClickListener = new CheckClickListener(this);
	
	/**
	 * Set when a track switch is requested and cleared by the next state update, so a STOPPED
	 * state caused by the switch does not clear the selection.
	 */
	boolean pendingPlay = false;
	View.OnClickListener playPauseListener = new PlayPauseClickListener(this);
	/**
	 * Attached once a ONETIME track plays, and detached on other states, on each play click and in
	 * onHide.
	 */
	MiSoundManager.PlayingProgressListener progressListener = new ProgressUpdateListener(this);
	
	private Playlist currentPlaylist = null;
	
	/**
	 * Requests 20 tracks from offset start in the chosen container. With no container, only the
	 * refresh state is ended. Pulling up with 40 tracks loaded calls loadPage(40).
	 */
	void loadPage(int start){
		String container = null;
		if(folder != null){
			container = folder.title;
		}else if(artist != null){
			container = artist.title;
		}else if(albumOrRadio != null){
			container = albumOrRadio.title;
		}
		
		if(container != null){
			MiSoundManager.getInstance().getAudiosByContainerInStorageDevice(container, 
					start, 20, new LoadPageCallback(this));
		}else{
			run(new RefreshCompleteRunnable(this));
		}
	}
	
	/**
	 * Appending goes through run, so the list change and the adapter redraw happen together in one
	 * runnable.
	 */
	void appendAudios(ArrayList<Audio> data){
		run(new AppendAudiosRunnable(this, data));
	}
	

	/**
	 * Registered in onInitialize and removed in onFinalize.
	 */
	private  MiSoundManager.PlayStateListener playStateListener = new PlayStateChangeForwarder(this);
	
	protected ShareStoragePage(Context context, boolean immediate) {
		super(context, immediate);
	}

	public static ShareStoragePage getInstance() {
		if (instance == null) {
			throw new RuntimeException(TAG
					+ ": Must called the initInstance() before to call getInstance().");
		}
		return instance;
	}

	public static void initInstance(Context context, boolean immediate) {
		instance = new ShareStoragePage(context, immediate);
	}

	/**
	 * Checks whether the single instance is showing, not this object, and does nothing when it is
	 * not.
	 */
	public void notifyMusicListUpdate(){
		if(!ShareStoragePage.getInstance().isShowing()){
			return;
		}
		ListView lv = listView.getRefreshableView();
		HeaderViewListAdapter adapter = (HeaderViewListAdapter)lv.getAdapter();
	    SelectableListAdapter baseAdapter = (SelectableListAdapter)adapter.getWrappedAdapter();
	    baseAdapter.notifyDataSetChanged();
	    
	}
	
	@Override
	public ViewGroup onCreateChildUIContainer() {
		return null;
	}

	@Override
	public ViewGroup onCreateContainer() {
		return (ViewGroup) View.inflate(context, R.layout.mi_sound_main_app_add_music_music_list_4_share_storage, null);
	}

	@Override
	public void onFinalize() {
		MiSoundManager.getInstance().removeOnPlayStateChangedListener(playStateListener);
		// The adapter holds this same list, so it is left empty as well.
		audios.clear();
	}

	@Override
	public void onHide() {
		// Stops progress drawing while hidden; the play-state listener stays registered until
		// onFinalize.
		MiSoundManager.getInstance().removeOnPlayingProgressListener(progressListener);
	}

	@Override
	public void onInitialize() {
		ViewFinder.$(rootView, R.id.btn_back).setOnClickListener(new ShareStorageBackClickListener(this));
		ViewFinder.$(rootView, R.id.btn_add_all_music).setOnClickListener(new AddAllClickListener(this));
		
		listView = ViewFinder.$(rootView, R.id.music_list_view).get();
		// PULL_FROM_END allows only pull-up, which is the gesture LoadMoreListener acts on.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		listView.setOnRefreshListener(new LoadMoreListener(this));
		// Plays a sound when the list enters the refreshing state.
		SoundPullEventListener soundListener = new SoundPullEventListener<ListView>(context);
        soundListener.addSoundEvent(PullToRefreshBase.State.REFRESHING, R.raw.refreshing_sound);
        listView.setOnPullEventListener(soundListener);
        
        // The adapter is built on the audios list itself, so later appends show once
        // notifyDataSetChanged runs.
        SelectableListAdapter adapter = new SelectableListAdapter(context, audios, R.layout.list_view_item_4_music_list_source, new ShareStorageAudioItemRenderer(this));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ShareStorageItemClickListener(this));
        
        MiSoundManager.getInstance().addOnPlayStateChangedListener(playStateListener);
	}

	@Override
	public boolean onKeyEvent(KeyEvent event) {
		boolean hasTouch = false;
		// Back is consumed even when mode is null and no navigation happens.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			hasTouch = true;
			if (mode == PageMode.SHARE_STORAGE) {
				AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_SHARE_STORAGE, true,
						R.anim.push_left_in, R.anim.push_right_out);
			}else if (mode == PageMode.SINGLE_SHARE_STORAGE) {
				AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_SINGLE_SHARE_STORAGE, true,
						R.anim.push_left_in, R.anim.push_right_out);
			}
		}
		return hasTouch;
	}

	@Override
	public void onShow(boolean immediate) {
		
	}
	
	/**
	 * Makes the artist the only source and, after the animation delay, sets the title and loads
	 * the first page. A null artist triggers no load.
	 */
	public void setData(Artist artist, PageMode mode) {
		this.folder = null;
		this.artist = artist;
		this.albumOrRadio = null;
		this.mode = mode;
		
		if(this.artist != null){
			runDelayed(new ArtistTitleUpdater(this), AppConfig.ANIMATION_DURATION_IN_MS);
		}
	}

	/**
	 * Same as the artist overload, but makes the album or radio the only source.
	 */
	public void setData(AlbumOrRadio albumOrRadio,PageMode mode) {
		this.folder = null;
		this.artist = null;
		this.albumOrRadio = albumOrRadio;
		this.mode = mode;
		
		if(this.albumOrRadio != null){
			runDelayed(new AlbumTitleUpdater(this), AppConfig.ANIMATION_DURATION_IN_MS);
		}
	}

	/**
	 * Same as the artist overload, but makes the folder the only source.
	 */
	public void setData(Folder folder, PageMode mode) {
		this.folder = folder;
		this.artist = null;
		this.albumOrRadio = null;
		this.mode = mode;
		
		if(this.folder != null){
			runDelayed(new FolderTitleUpdater(this), AppConfig.ANIMATION_DURATION_IN_MS);
		}
	}

	
	public void setCurrentPlaylist(Playlist list) {
		this.currentPlaylist = list;
	}
	

	/**
	 * Each value maps to the AddMusicPage child that back navigation returns to.
	 */
	public enum PageMode {
		 SHARE_STORAGE, SINGLE_SHARE_STORAGE,
	}
}
