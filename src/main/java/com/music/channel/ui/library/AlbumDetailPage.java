/*
 * Shows the tracks of one album or radio chosen in the add-music screens as a selectable list that
 * grows page by page. setData stores the album, the category and where Back should go, and empties
 * the list. After the page animation delay it shows the progress bar and loads the first page, and
 * pulling up at the end of the list loads further pages. loadPage either takes tracks the category
 * already holds or asks a MusicListProvider for 30 at a time, and appendAudios numbers them and
 * appends them to audioList, which the adapter renders. The page is a singleton: initInstance must
 * run before getInstance, and onFinalize releases the views and the player listeners.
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
import com.music.channel.data.Audio;
import com.music.channel.data.MusicCategory;
import com.music.channel.source.cp.ProviderFactory;
import com.music.channel.source.cp.music.MusicListProvider;
import com.music.channel.ui.RootScreen;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;

public class AlbumDetailPage extends BasePage {

	static final String TAG = AlbumDetailPage.class.getSimpleName();
	
	private AlbumOrRadio 	currentAlbum	= null;
	private MusicCategory 	currentCategory	= null;
	/**
	 * Set by setData from the caller; onKeyEvent maps it to the child screen shown on Back.
	 */
	BackTarget backTarget = BackTarget.BACK_TARGET_ALBUM_LIST;
	
	/**
	 * Backing list of the SelectableListAdapter. It is cleared in setData and grown only by
	 * appendAudios, which keeps each Audio's count equal to its index here.
	 */
	ArrayList<Audio> audioList = new ArrayList<Audio>();
	
	PullToRefreshListView listView = null;
	View.OnClickListener moreClickListener 		= null;
	boolean isLoading = false;
	
	View.OnClickListener xiamiClickListener 		= null;
	
	MiSoundManager.PlayingProgressListener playingProgressListener = null;
	private MiSoundManager.PlayStateListener playStateListener = null;


	/**
	 * Initialize the instance for the first time.
	 */
	public static void initInstance(Context context, boolean useCustomAnimation) {
		INSTANCE = new AlbumDetailPage(context, useCustomAnimation);
	}
	/**
	 * Get the instance
	 */
	public static AlbumDetailPage getInstance() {
		// Fails fast when called before initInstance, so callers get a clear error instead of a
		// null page.
		if (INSTANCE == null) {
			throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
		}
		
		return INSTANCE;
	}
	/**
	 * Instance
	 */
	protected static AlbumDetailPage INSTANCE = null;
	
	
	protected AlbumDetailPage(Context cxt, boolean useCustomAnimation) {
		super(cxt, useCustomAnimation);
	}

	@Override
	public void onFinalize() {
		if(listView!=null)
			listView.setAdapter(null);
		listView = null;
		audioList.clear();
		moreClickListener = null;

		// The listeners are detached from the shared MiSoundManager before their references are
		// dropped, so the manager stops calling into this finalized page.
		MiSoundManager.getInstance().removeOnPlayingProgressListener(playingProgressListener);
		MiSoundManager.getInstance().removeOnPlayStateChangedListener(playStateListener);
		
		playStateListener = null;
		playingProgressListener = null;
		
		xiamiClickListener = null;
		currentAlbum = null;
		currentCategory = null;
		backTarget = null;
	}

	@Override
	public void onInitialize() {
		// Back button
		ViewFinder.$(rootView, R.id.btn_back).setOnClickListener(new BackClickListener(this));
		
		// Add all.
		ViewFinder.$(rootView, R.id.btn_add_all_music).setOnClickListener(new SelectAllAudioClickListener(this));
		
		// Music list view
		listView = (PullToRefreshListView) ViewFinder.$(rootView, R.id.music_list_view).get();
		// Only a pull up at the end of the list triggers the refresh listener; there is no
		// pull-down refresh.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		listView.setOnRefreshListener(new SongListLoadMore(this));
		// Plays refreshing_sound each time the list enters the REFRESHING state.
		SoundPullEventListener<ListView> soundListener = new SoundPullEventListener<ListView>(context);
        soundListener.addSoundEvent(PullToRefreshBase.State.REFRESHING, R.raw.refreshing_sound);
        listView.setOnPullEventListener(soundListener);
		
		SelectableListAdapter selectableListAdapter = new SelectableListAdapter(context, audioList, R.layout.list_view_item_4_music_list_source, new AudioRenderer(this));
		listView.setAdapter(selectableListAdapter);
		listView.setOnItemClickListener(new AlbumDetailAudioItemClickListener(this));
		// Long clicks are set on the inner ListView from getRefreshableView(), not on the
		// pull-to-refresh wrapper.
		listView.getRefreshableView().setOnItemLongClickListener(new AudioItemLongClickListenerBase(this));
		
		moreClickListener = new AlbumDetailAudioCheckClickListener(this);
		xiamiClickListener = new AlbumDetailAudioPlayClickListener(this);
		
		playingProgressListener = new ListPlaybackProgressListener(this);
		playStateListener = new PlayStateLogListener(this);
		MiSoundManager.getInstance().addOnPlayStateChangedListener(playStateListener);
	}
	
	@Override
	public void onShow(boolean useCustomAnimation) {

	}

	@Override
	public void onHide() {

		// The progress bar
		RootScreen.getInstance().hideProgressBar();
	}

	@Override
	public ViewGroup onCreateContainer() {
		return (ViewGroup) View.inflate(context, R.layout.mi_sound_main_app_add_music_album_detail_4_music, null);
	}
	
	@Override
	public ViewGroup onCreateChildUIContainer() {
		return null;
	}

	
	private void loadPage(int refreshModel) {
		if(currentAlbum==null || currentCategory==null)
			return ;
		// No provider is asked for this type. The refresh indicator and progress bar are closed at
		// once, and tracks are appended only while the list is empty, so a second pull-up adds no
		// duplicates.
		if(currentCategory.type==1207) {
			// The category already carries its tracks
			listView.onRefreshComplete();
			RootScreen.getInstance().hideProgressBar();
			if(audioList.size()<=0 && currentCategory.tracks!=null) {
				appendAudios(currentCategory.tracks);
			}
		} else {
			// Other types fetch the page numbered refreshModel, 30 items per page. loadStartTime,
			// stamped in setData, goes with the request as its id.
			MusicListProvider musicProvider = ProviderFactory.createMusicProvider(context, currentCategory.type);
			if(musicProvider!=null) {
				musicProvider.getAudioList(loadStartTime, currentAlbum.subtitle, currentCategory.subtitle, refreshModel, 30, new SearchCallbackForwarder(this));
			}
		}
	}
	
	/**
	 * Package-level wrappers that let helper classes in this package reach the private loadPage
	 * and appendAudios.
	 */
	static void loadPage(AlbumDetailPage page, int refreshModel) {
		page.loadPage(refreshModel);
	}
	
	/**
	 * Takes a raw ArrayList, so the Audio element type is unchecked at this point.
	 */
	static void appendAudios(AlbumDetailPage page, ArrayList loadedAudios) {
		page.appendAudios(loadedAudios);
	}
	
	long loadStartTime = 0;
	
	/**
	 * Numbers each new Audio by its position in audioList: with 30 audios loaded, a batch of 30
	 * gets counts 30 to 59. A null or empty batch appends nothing but still refreshes the adapter,
	 * which is how setData redraws the list after clearing it.
	 */
	private void appendAudios(ArrayList<Audio> loadedAudios) {
				
		if(loadedAudios!=null && !loadedAudios.isEmpty()) {
			int count = audioList.size();
			for(Audio m : loadedAudios) {
				m.count = count;
				audioList.add(m);
				count ++;
			}
		}
		
		if(listView!=null) {
			// The inner ListView's adapter is a HeaderViewListAdapter wrapping the
			// SelectableListAdapter set in onInitialize, so it is unwrapped before notifying.
			SelectableListAdapter adapter = (SelectableListAdapter)((HeaderViewListAdapter)(listView.getRefreshableView().getAdapter())).getWrappedAdapter();
			if(adapter!=null) 
				adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public boolean onKeyEvent(KeyEvent keyEvent) {
		
		// Only Back is consumed and every other key returns false. Back returns true even when
		// backTarget is null and no screen is switched.
		boolean handled = true;
		
		switch(keyEvent.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK : {
				if(backTarget == BackTarget.BACK_TARGET_TOP_CATEGORY_LIST) {
					AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_TOP_CATEGORY_LIST_4_MUSIC, true, R.anim.push_left_in, R.anim.push_right_out);
				} else if(backTarget == BackTarget.BACK_TARGET_CATEGORY_LIST) {
					AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_CATEGORY_LIST_4_MUSIC, true, R.anim.push_left_in, R.anim.push_right_out);
				} else if(backTarget == BackTarget.BACK_TARGET_ALBUM_LIST) {
					AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_ALBUM_LIST_4_MUSIC, true, R.anim.push_left_in, R.anim.push_right_out);
				}
				break;
			}
			default:
				handled = false;
				break;
		}
		
		return handled;
	}

	/**
	 * Back targets
	 *
	 */
	public static enum BackTarget {
		BACK_TARGET_TOP_CATEGORY_LIST,
		BACK_TARGET_CATEGORY_LIST,
		BACK_TARGET_ALBUM_LIST
	}
	
	
	/**
	 * The old state is replaced and the list emptied before the null check, so a null album or
	 * category leaves an empty page with no load started.
	 */
	public void setData(AlbumOrRadio album, MusicCategory cat, BackTarget backTargetPage) {
		currentAlbum = album;
		currentCategory = cat;
		backTarget = backTargetPage;
		
		audioList.clear();
		appendAudios(null);
		
		if(currentAlbum==null || currentCategory==null)
			return ;
		
		ViewFinder.$(rootView, R.id.title).setText(currentAlbum.path);
		ViewFinder.$(rootView, R.id.title).setSelected(true);
		// Only albums of type 1203 show the extra header button, which is wired to a
		// DownloadClickListener; for any other type the button is gone.
		if(currentAlbum.type==1203) {
			ViewFinder.$(rootView, R.id.btn_xiami).show();
			ViewFinder.$(rootView, R.id.btn_xiami).setImageResource(R.drawable.icon_app_xiami_selector);
			ViewFinder.$(rootView, R.id.btn_xiami).setOnClickListener(new DownloadClickListener(this));
		} else {
			ViewFinder.$(rootView, R.id.btn_xiami).gone();
		}
		
		// Stamps this load. loadPage passes the value to the provider, so a later setData replaces
		// the id used by any earlier request.
		loadStartTime = System.currentTimeMillis();
		// show the progress bar and load once the page animation is over
		runDelayed(new ShowProgressTask(this), AppConfig.ANIMATION_DURATION_IN_MS);
	}
	
	/**
	 * Redraws the rows from the current audioList without reloading. It does nothing while the
	 * page is hidden or after onFinalize has cleared listView.
	 */
	public void notifyMusicListUpdate() {
		if(AlbumDetailPage.getInstance().isShowing() && listView!=null) {
			SelectableListAdapter selectableListAdapter = (SelectableListAdapter)((HeaderViewListAdapter)(listView.getRefreshableView().getAdapter())).getWrappedAdapter();
			if(selectableListAdapter!=null) {
				selectableListAdapter.notifyDataSetChanged();
			}
		}
	}
	
}
