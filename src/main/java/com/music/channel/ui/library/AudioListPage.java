/*
 * Page that lists the tracks of one album, artist or folder so they can be ticked into
 * AddMusicPage's selection and previewed. Each setData overload picks the source, shows the
 * progress bar and starts a load task on a new thread. That task calls updateAudioList, which
 * passes a ListUpdateTask to run to refill audios. Listener objects keep a back-reference to the
 * page and read its package-private fields. initInstance must be called before getInstance.
 */
package com.music.channel.ui.library;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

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

import java.util.ArrayList;

public class AudioListPage extends BasePage{
private static final String TAG = AudioListPage.class.getSimpleName();
	
	protected static AudioListPage instance = null;
	private Playlist currentPlaylist = null;
	private Folder folder = null;
	/**
	 * After any setData call, at most one of folder, artist and album is non-null; the load tasks
	 * read artist and album.
	 */
	Artist artist = null;
	AlbumOrRadio album = null;
	
	/**
	 * Backing list shared with the adapter. ListUpdateTask refills it and numbers each track's
	 * count by its index, and PlayToggleListener compares that count with the adapter's selected
	 * position.
	 */
	ArrayList<Audio> audios = new ArrayList<Audio>();
	ListView listView = null;
	
	View.OnClickListener checkListener = new AudioCheckListener(this);
	// set while a one-time preview play request waits for its first state change
	boolean playPending = false;
	View.OnClickListener playPauseListener = new PlayToggleListener(this);
	
	/**
	 * PlayStateTask registers this with MiSoundManager once a preview starts playing. It is
	 * removed on hide, on every play/pause tap and in PlayStateTask's fallback branch.
	 */
	MiSoundManager.PlayingProgressListener progressListener = new PlaybackProgressListener(this);
	
	
	protected AudioListPage(Context context, boolean cached) {
		super(context, cached);
	}

	@Override
	public ViewGroup onCreateChildUIContainer() {
		return null;
	}

	@Override
	public ViewGroup onCreateContainer() {
		return (ViewGroup) View.inflate(context, R.layout.mi_sound_main_app_add_music_music_list_4_phone_storage, null);
	}

	@Override
	public void onFinalize() {
		MiSoundManager.getInstance().removeOnPlayStateChangedListener(playStateListener);
		audios.clear();
		RootScreen.getInstance().hideProgressBar();
	}

	@Override
	public void onHide() {
		// Stops progress callbacks while the page is hidden; PlayStateTask adds the listener again
		// when a preview starts.
		MiSoundManager.getInstance().removeOnPlayingProgressListener(progressListener);
	}

	@Override
	public void onInitialize() {
		ViewFinder.$(rootView, R.id.btn_back).setOnClickListener(new BackButtonListener(this));
		ViewFinder.$(rootView, R.id.btn_add_all_music).setOnClickListener(new SelectAllClickListener(this));
		SelectableListAdapter adapter = new SelectableListAdapter(
				context, audios, R.layout.list_view_item_4_music_list_source, new AudioItemRenderer(this));
		listView =  (ListView) ViewFinder.$(rootView, R.id.music_list_view).get();
		listView.setAdapter( adapter);
		listView.setOnItemClickListener(new ItemClickListener(this));
		listView.setOnItemLongClickListener(new ItemLongClickListener(this));
		MiSoundManager.getInstance().addOnPlayStateChangedListener(playStateListener);
	}

	@Override
	public boolean onKeyEvent(KeyEvent event) {
		boolean r = false;
		// The back key makes the same switch as BackButtonListener and reports the event as
		// handled; other keys return false.
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			AddMusicPage.getInstance().switchChildUI(
				"6", true, R.anim.push_left_in, R.anim.push_right_out);
			r = true;
		}
		return r;
	}

	@Override
	public void onShow(boolean isBack) {
		
	}
	
	public static AudioListPage getInstance() {
		if(instance == null) 
			throw new RuntimeException(AudioListPage.TAG + ": Must called the initInstance() before to call getInstance().");
		return instance;
	}
	
	public static void initInstance(Context context, boolean cacheEnabled) {
		instance = new AudioListPage(context, cacheEnabled);
	}
	
	/**
	 * The title is set at once, and the rows are refilled when AlbumLoadTask finishes. A null
	 * album clears all three sources but starts no load and leaves the old rows.
	 */
	public void setData(AlbumOrRadio album) {
		this.folder = null;
		this.artist = null;
		this.album = album;
		if(this.album != null) {
			ViewFinder.$(rootView, R.id.title).setText(this.album.path);
			RootScreen.getInstance().showProgressBar();
			new Thread(new AlbumLoadTask(this)).start();
		}
	}
	
	public void setData(Artist artist) {
		this.folder = null;
		this.artist = artist;
		this.album = null;
		if(this.artist != null) {
			ViewFinder.$(rootView, R.id.title).setText(this.artist.path);
			RootScreen.getInstance().showProgressBar();
			new Thread(new ArtistLoadTask(this)).start();
		}
	}
	
	public void setCurrentPlaylist(Playlist list){
		this.currentPlaylist = list;
	}
	
	public void setData(Folder folder) {
		this.folder = folder;
		this.artist = null;
		this.album = null;
		if(this.folder != null) {
			ViewFinder.$(rootView, R.id.title).setText(this.folder.path);
			RootScreen.getInstance().showProgressBar();
			new Thread(new FolderLoadTask(this, folder)).start();
		}
	}
	
	/**
	 * Called from the load threads; if the page is not showing, the list is left unchanged.
	 */
	final void updateAudioList(ArrayList<Audio> list) {
		if(AudioListPage.getInstance().isShowing()) {
			run(new ListUpdateTask(this, list));
		}
	}
	
	public void notifyMusicListUpdate(){
        if (AudioListPage.getInstance().isShowing()) {
        	ViewFinder.$(rootView, R.id.music_list_view).notifyDataSetChanged();
        }
	}
	
	/**
	 * Created with the other field initializers, so it exists before onInitialize registers it.
	 */
	private MiSoundManager.PlayStateListener playStateListener = new PagePlayStateListener(this);
}
