/*
 * Singleton page listing one artist's songs in a pull-to-refresh list, where each row can be
 * checked for AddMusicPage or played once as a preview. setArtist clears the list, stamps
 * requestTime and schedules ArtistHeaderRunnable, which calls loadPage(1); later pages come from
 * ArtistSongsLoadMoreListener. Results are applied only while their request time still matches.
 * The helper classes share the package-private fields songs, listView, pendingPlay, requestTime
 * and the listeners. initInstance must run before getInstance, and onInitialize must build
 * listView before addSongs or notifyMusicListUpdate use it.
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
import com.music.channel.data.Artist;
import com.music.channel.data.Audio;
import com.music.channel.source.cp.music.XiaoMiProvider;
import com.music.channel.ui.RootScreen;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;

public class ArtistSongsPage extends BasePage {
	
	/**
	 * Prefixes the error message getInstance throws.
	 */
	private static final String TAG = ArtistSongsPage.class.getSimpleName();
	
	/**
	 * 单例
	 */
	protected static ArtistSongsPage instance = null;

	/**
	 * List 适配器需要的数据
	 */
	Artist artist = null;
	/**
	 * Songs in list order. addSongs stores each song's index here in Audio.count, and the play and
	 * render code compare that with the adapter's selected position.
	 */
	ArrayList<Audio> songs = new ArrayList<Audio>();
	
	/**
	 * 当前请求的时间戳，用于丢弃过期的回调
	 */
	long requestTime = 0;

	/**
	 * 歌曲列表
	 */
	PullToRefreshListView listView = null;

	/**
	 * SongRenderer attaches it to every row's check button, which carries that row's Audio as its
	 * tag.
	 */
	View.OnClickListener songCheckListener = new SongCheckListener(this);

	/**
	 * 是否为“新播放”，将于playStateListener中使用
	 */
	boolean pendingPlay = false;

	/**
	 * 加入到SongRenderer中
	 */
	View.OnClickListener songClickListener = new SongPlayClickListener(this);

	/**
	 * 将用来两个地方：1、songClickListener，2、PlayStateListener
	 */
	MiSoundManager.PlayingProgressListener playProgressListener = new ArtistSongsPlayingProgressListener(this);

	/**
	 * 本类将存在的界面状态有：
	 *   1、ONETIME && (TRANSITIONING || PLAYING)：清除pendingPlay和Tag，并给播放进度加监听器
	 *   2、pendingPlay && STOPPED：清除pendingPlay
	 *   3、以上皆否：清除pendingPlay，无Tag时取消选中，清除播放进度监听器
	 */
	private MiSoundManager.PlayStateListener playStateListener = new ArtistSongsPlayStateListener(this);
	
	/**
	 * Protected so the page is built through initInstance, which replaces any earlier instance.
	 */
	protected ArtistSongsPage(Context context, boolean isEmbedded) {
		super(context, isEmbedded);
	}

    /**
     * Requests one page of the current artist's songs. With no artist it only ends the refresh and
     * hides the progress bar, because no callback will come to do it.
     */
    void loadPage(int pageIndex) {
    	if (artist != null) {
    		// The page size must match the 30 in ArtistSongsLoadMoreListener, which uses it to decide
    		// whether more pages exist.
    		int numPerPage = 30;
    		// requestTime goes with the request so the result runnables can compare it with the
    		// page's current value.
    		XiaoMiProvider.getAudioListInArtist(requestTime, artist.subtitle, pageIndex, numPerPage, new ArtistSongsCallback(this));
    	} else {
            run(new ArtistSongsRefreshCompleteRunnable(this));
            RootScreen.getInstance().hideProgressBar();
    	}
	}

	/**
	 * Appends songs numbered from the current size, then redraws the list; a null or empty list
	 * only redraws, which setArtist relies on after clearing. Example: with 30 songs loaded, the
	 * next page's first Audio gets count 30. Needs the listView built by onInitialize.
	 */
	void addSongs(ArrayList<Audio> audios) {
        if (audios != null && !audios.isEmpty()) {
        	int count = songs.size();
        	for (Audio audio : audios) {
        		audio.count = count;
    	    	songs.add(audio);
    	    	count++;
    	    }
        }
    	
	    // 为ListView更新ListAdapter的内容
	    ListView list = listView.getRefreshableView();
	    // The list holds a HeaderViewListAdapter around the SelectableListAdapter set in
	    // onInitialize, so it is unwrapped before notifying.
	    SelectableListAdapter adapter = (SelectableListAdapter) ((HeaderViewListAdapter)list.getAdapter()).getWrappedAdapter();
	    adapter.notifyDataSetChanged();
	}

	/**
	 * 外部直接调用的方法
	 * @return ArtistSongsPage
	 */
	public static ArtistSongsPage getInstance() {
	    // Throws instead of creating the page lazily, since creation needs a context.
	    if (instance == null)
	    	throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");

	    return instance;
	}

	/**
	 * 初始化单例
	 * @param context
	 * @param isEmbedded
	 */
	public static void initInstance(Context context, boolean isEmbedded) {
		instance = new ArtistSongsPage(context, isEmbedded);
	}
	
	/**
	 * 页面显示时刷新列表
	 */
	public void notifyMusicListUpdate() {
		// Checks the singleton's visibility, then redraws this page's rows from their current
		// Audio state.
		if (getInstance().isShowing()) {
            ListView list = listView.getRefreshableView();
            SelectableListAdapter adapter = (SelectableListAdapter) ((HeaderViewListAdapter)list.getAdapter()).getWrappedAdapter();
            adapter.notifyDataSetChanged();
		}
	}

	@Override
	public ViewGroup onCreateContainer() {
		return (ViewGroup) View.inflate(
				context,
				R.layout.mi_sound_main_app_add_music_searched_music_list_4_artist, 
				null);
	}

	@Override
	public ViewGroup onCreateChildUIContainer() {
		return null;
	}

	@Override
	public void onInitialize() {
		// 标题
		ViewFinder.$(rootView, R.id.title).setText(context.getString(R.string.singer));
		ViewFinder.$(rootView, R.id.btn_back).setOnClickListener(new ArtistSongsBackClickListener(this));
		// “点击添加多首”
		ViewFinder.$(rootView, R.id.btn_add_all_music).setOnClickListener(new ArtistSongsSelectAllClickListener(this));

		// MusicList View
		listView = (PullToRefreshListView) ViewFinder.$(rootView, R.id.music_list_view).get();
		// Only a pull from the end triggers a refresh, so refreshes here are pull-up loads of the
		// next page.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		listView.setOnRefreshListener(new ArtistSongsLoadMoreListener(this));
		// Play a sound while refreshing
		SoundPullEventListener<ListView> soundListener = new SoundPullEventListener<ListView>(context);
		soundListener.addSoundEvent(PullToRefreshBase.State.REFRESHING, R.raw.refreshing_sound);
		listView.setOnPullEventListener(soundListener);
		
		// 将适配好的数据赋给List
	    SelectableListAdapter adapter = new SelectableListAdapter(
	    		context,
	    		songs,
	    		R.layout.list_view_item_4_music_list_source,
	    		new SongRenderer(this));
		// Other code reads this adapter back through getWrappedAdapter of the
		// HeaderViewListAdapter the list holds.
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SongItemClickListener(this));

		// Registered for the page's lifetime; onFinalize removes it.
		MiSoundManager.getInstance().addOnPlayStateChangedListener(playStateListener);		
	}

	@Override
	public boolean onKeyEvent(KeyEvent event) {
		// Back returns to the add-music page's child UI with a slide animation and consumes the
		// key; other keys are not handled.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
    		AddMusicPage.getInstance().switchChildUI(
    				"14", 
    				true,
    				R.anim.push_left_in, R.anim.push_right_out);
    		return true;
		}
		
		return false;
	}

	@Override
	public void onFinalize() {
		// Matches the registration in onInitialize, so a finalized page stops reacting to play
		// state.
		MiSoundManager.getInstance().removeOnPlayStateChangedListener(playStateListener);
		
		songs.clear();
	}

	@Override
	public void onShow(boolean animation) {
	}

	@Override
	public void onHide() {
		// The progress listener is removed on hide. ArtistSongsPlayStateUpdateRunnable adds it back when
		// one-time playback starts.
		RootScreen.getInstance().hideProgressBar();
		
		//播放器页面有关
		MiSoundManager.getInstance().removeOnPlayingProgressListener(playProgressListener);
	}
	
	/**
	 * A new artist empties the list at once and redraws it if the UI exists. It also stamps a new
	 * requestTime so late results for the old artist fail the staleness check. The header and
	 * first load run after AppConfig.ANIMATION_DURATION_IN_MS; a null artist leaves the list empty
	 * and loads nothing.
	 */
	public void setArtist(Artist artist) {
		this.artist = artist;
		songs.clear();
		if (listView != null) {
			addSongs(null);
		}
		if (this.artist != null) {
			long now = System.currentTimeMillis();
			this.requestTime = now;
			runDelayed(new ArtistHeaderRunnable(this), AppConfig.ANIMATION_DURATION_IN_MS);
		}
	}

}
