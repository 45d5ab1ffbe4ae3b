/*
 * Drives the full-screen player page: a single shared BasePage that shows the playing list both as
 * a swipeable pager of tracks and as a pull-to-refresh list, along with lyrics, play mode,
 * progress and volume. Data comes in through syncWithPlayer, which reads the playing state from
 * MiSoundManager, and through the public update methods, which post runnables only while the panel
 * is showing. Both paths end in loadPlaylist, scrollToTrack and updateTrackUi. The pager adapter
 * and the playlist adapter are both built on the one audioList field, and lyricsAdapter on
 * lyricLines, so these lists are cleared and refilled in place. Progress flows through
 * progressHandler messages and a progress listener that is added while playing and removed on
 * pause, hide or stop.
 */
package com.music.channel.player.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;

import com.music.channel.AppConfig;
import com.music.channel.MiSoundActivity;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.lyrics.LyricLine;
import com.music.channel.lyrics.LyricsData;
import com.music.channel.lyrics.LyricsParser;
import com.music.channel.cache.list.AudioListInfo;
import com.music.channel.cache.list.AudioListState;
import com.music.channel.data.Audio;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.DisplayUtils;
import com.music.channel.utils.LyricsListView;
import com.music.channel.utils.MySeekBar;
import com.music.channel.utils.MyVolumeSeekBar;
import com.music.channel.utils.PlayerPagerAdapter;
import com.music.channel.utils.PushRefreshListView;
import com.music.channel.utils.Rotate3dAnimation;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;
import com.music.channel.utils.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.Map;

/**
 * A BasePage kept as one shared instance. Its views exist only after onInitialize, and most update
 * paths check rootView or an adapter before touching them.
 */
public class PlayerPanel extends BasePage
{
    static final String TAG = PlayerPanel.class.getSimpleName();

    /**
     * Set only by initInstance, and each call replaces the previous panel. The entry points below
     * go through getInstance, so they act on the latest one.
     */
    protected static PlayerPanel instance = null;

    /**
     * Fails fast with a RuntimeException rather than returning null when initInstance has not run
     * yet.
     */
    public static PlayerPanel getInstance()
    {
        if (instance == null)
        {
            throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
        }
        return instance;
    }

    /**
     * Builds a new panel on every call; the screen flag is passed straight to BasePage.
     */
    public static void initInstance(Context context, boolean isInPortaitScreen)
    {
        instance = new PlayerPanel(context, isInPortaitScreen);
    }

    /**
     * These three fields are set from the arguments of the last loadPlaylist call.
     */
    String listName = null;
    String listTitle = null;
    String listId = null;

    /**
     * Guards the back key so the exit animation starts once. It is reset by onInitialize and
     * syncWithPlayer.
     */
    boolean isClosing = false;

    /**
     * Built in onInitialize: mdnsUrl is mdnsBaseUrl followed by the configured server domain name
     * and ".local".
     */
    String mdnsUrl = null;
    String mdnsBaseUrl = null;

    /**
     * The last play-mode string applied by setPlayModeView, which lets a repeated identical value
     * return early. onFinalize clears it so the next value is applied again.
     */
    private String playMode = null;

    ViewPager viewPager = null;
    private PlayerPagerAdapter pagerAdapter = null;

    /**
     * Shared backing list. Both pagerAdapter and playlistAdapter are given this object in
     * onInitialize, so loadPlaylist clears and refills it instead of assigning a new list.
     */
    ArrayList<Audio> audioList = new ArrayList<Audio>();
    /**
     * Cache of the last lyrics request. Its source holds the artistName it was requested for, and
     * updateTrackUi compares against it to skip a new parse.
     */
    LyricsData lyricsData = null;

    /**
     * Lyric texts shown by lyricsAdapter. setLyrics fills it, and it is emptied whenever the list
     * or the panel changes.
     */
    ArrayList<String> lyricLines = new ArrayList<String>();
    private SelectableListAdapter lyricsAdapter = null;

    AnimationSet showAnimSet = null;

    private AccelerateInterpolator accelerateInterpolator = null;
    private DecelerateInterpolator decelerateInterpolator = null;
    AlphaAnimation fadeInAnim = null;
    private Animation pushBottomInAnim = null;
    Animation pushBottomOutAnim = null;
    Animation rebound2Anim = null;
    Animation rebound3Anim = null;
    Animation pushBottomIn2Anim = null;
    Animation pushBottomIn3Anim = null;
    Animation pushBottomIn4Anim = null;

    AlphaAnimation fadeInShortAnim = null;
    AlphaAnimation fadeOutAnim = null;

    private Rotate3dAnimation showDirectionalAnim = null;
    private Rotate3dAnimation hideDirectionalAnim = null;

    /**
     * showSet and hideSet both contain the same scaleAnim instance, each paired with its own
     * Rotate3dAnimation.
     */
    AnimationSet showSet = null;
    AnimationSet hideSet = null;

    private ScaleAnimation scaleAnim = null;

    MyVolumeSeekBar volumeSeekBar = null;

    View viewPagerContainer = null;
    View songListContainer = null;

    /**
     * One-shot flag read by scrollToTrack and updateTrackUi. Whichever check sees it first clears
     * it, and a STOPPED page id arriving at that moment is ignored.
     */
    boolean skipStop = false;

    PushRefreshListView musicListView = null;
    private SelectableListAdapter playlistAdapter = null;
    long lastTime = 0;

    /**
     * Receives the MSG_ codes declared below; onHide removes every one of them.
     */
    Handler progressHandler = new PlayerHandler(this);

    /**
     * Protected, so instances are created through initInstance.
     */
    protected PlayerPanel(Context context, boolean isInPortraitScreen)
    {
        super(context, isInPortraitScreen);
    }

    @Override
    public void onInitialize()
    {
        // A freshly initialised panel accepts the back key again.
        isClosing = false;

        mdnsUrl = "x-mi://mdns/" + AppConfig.MDNS_SERVER_DOMAIN_NAME + ".local";
        mdnsBaseUrl = "x-mi://mdns/";

        // Pads the mask by the status bar height so its content starts below the bar.
        ViewFinder.$(rootView, R.id.mask).setPadding(0, MiSoundActivity.STATUS_BAR_HEIGHT, 0, 0);
        ViewFinder.$(rootView, R.id.btn_back).setOnClickListener(new PushBottomClickListener(this));
        ViewFinder.$(rootView, R.id.btn_prev).setOnClickListener(new PrevClickListener(this));
        ViewFinder.$(rootView, R.id.btn_next).setOnClickListener(new PlayerNextClickListener(this));

        // A 400 ms set that scales up to 1.8 times about the view centre while fading from full to
        // half opacity. ShowAnimSetListener handles its events.
        showAnimSet = new AnimationSet(true);
        showAnimSet.setDuration(400);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.8f, 1.0f, 1.8f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        showAnimSet.addAnimation(scaleAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
        showAnimSet.addAnimation(alphaAnimation);

        showAnimSet.setInterpolator(accelerateInterpolator);
        showAnimSet.setAnimationListener(new ShowAnimSetListener(this));

        accelerateInterpolator = new AccelerateInterpolator();
        decelerateInterpolator = new DecelerateInterpolator();

        // One-second fade from transparent to opaque, with no listener attached.
        fadeInAnim = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnim.setDuration(1000);
        pushBottomInAnim = AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2);
        pushBottomInAnim.setInterpolator(decelerateInterpolator);
        pushBottomInAnim.setAnimationListener(new PushBottomInListener(this));
        // Fill-after keeps the page at its end position once the 300 ms exit finishes, and
        // PushBottomOutListener reacts to the animation. onKeyEvent starts it when back is
        // pressed.
        pushBottomOutAnim = AnimationUtils.loadAnimation(context, R.anim.push_bottom_out);
        pushBottomOutAnim.setDuration(300);
        pushBottomOutAnim.setFillEnabled(true);
        pushBottomOutAnim.setFillAfter(true);
        pushBottomOutAnim.setInterpolator(accelerateInterpolator);
        pushBottomOutAnim.setAnimationListener(new PushBottomOutListener(this));

        // The two rebound animations are loaded as defined in their resources, with no extra
        // settings.
        rebound2Anim = AnimationUtils.loadAnimation(context, R.anim.rebound_2);

        rebound3Anim = AnimationUtils.loadAnimation(context, R.anim.rebound_3);

        // Three animations from the same resource that differ only in duration (200, 300 and 400
        // ms) and in listener.
        pushBottomIn2Anim = AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_3);
        pushBottomIn2Anim.setDuration(200);
        pushBottomIn2Anim.setInterpolator(decelerateInterpolator);
        pushBottomIn2Anim.setAnimationListener(new PushBottomIn2Listener(this));

        pushBottomIn3Anim = AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_3);
        pushBottomIn3Anim.setDuration(300);
        pushBottomIn3Anim.setInterpolator(decelerateInterpolator);
        pushBottomIn3Anim.setAnimationListener(new PushBottomIn3Listener(this));

        pushBottomIn4Anim = AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_3);
        pushBottomIn4Anim.setDuration(400);
        pushBottomIn4Anim.setInterpolator(decelerateInterpolator);
        pushBottomIn4Anim.setAnimationListener(new PushBottomIn4Listener(this));

        // A 300 ms fade-in and fade-out pair. Fill is disabled on the fade-out, so no end
        // transformation is kept after it finishes.
        fadeInShortAnim = new AlphaAnimation(0.0f, 1.0f);
        fadeInShortAnim.setDuration(300);
        fadeInShortAnim.setAnimationListener(new FadeInShortListener(this));
        fadeOutAnim = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnim.setDuration(300);
        fadeOutAnim.setFillEnabled(false);
        fadeOutAnim.setAnimationListener(new FadeOutListener(this));

        // viewPagerContainer and viewPager both come from R.id.view_pager, so they are the same
        // view. Its visibility decides in scrollToTrack whether the prev and next buttons appear.
        viewPagerContainer = ViewFinder.$(rootView, R.id.view_pager).get();
        songListContainer = ViewFinder.$(rootView, R.id.song_list_container).get();
        ViewFinder.$(songListContainer, R.id.btn_xiami).setOnClickListener(xiamiClickListener);

        // The from and to scales are both 0.5, so this holds a view at half size about its centre
        // for 100 ms, and fill-after keeps that size.
        scaleAnim = new ScaleAnimation(0.5f, 0.5f, 0.5f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(100);
        scaleAnim.setFillEnabled(true);
        scaleAnim.setFillAfter(true);

        showDirectionalAnim = new Rotate3dAnimation(true);
        showDirectionalAnim.setDuration(100);
        showDirectionalAnim.setAnimationListener(new ShowDirectionalListener(this));

        // Two 100 ms sets, each combining a Rotate3dAnimation with the shared half-size scale. The
        // show set accelerates and the hide set decelerates.
        showSet = new AnimationSet(true);
        showSet.setDuration(100);
        showSet.addAnimation(showDirectionalAnim);
        showSet.addAnimation(scaleAnim);
        showSet.setInterpolator(accelerateInterpolator);

        hideDirectionalAnim = new Rotate3dAnimation(false);
        hideDirectionalAnim.setDuration(100);
        hideDirectionalAnim.setAnimationListener(new HideDirectionalListener(this));

        hideSet = new AnimationSet(true);
        hideSet.setDuration(100);
        hideSet.addAnimation(hideDirectionalAnim);
        hideSet.addAnimation(scaleAnim);
        hideSet.setInterpolator(decelerateInterpolator);

        // Pages the shared audioList with a zoom-out transformer. The adapter also receives the
        // page click listener, the second click listener and the seek-bar listener declared
        // further down.
        viewPager = (ViewPager)ViewFinder.$(rootView, R.id.view_pager).get();
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        pagerAdapter = new PlayerPagerAdapter(context, audioList, pageClickListener, xiamiClickListener,
                seekBarListener);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new PagerPageChangeListener(this));

        // This adapter is attached to each row's lyrics list view in updateTrackUi, not here.
        lyricsAdapter = new SelectableListAdapter(context, lyricLines, R.layout.lyrics_list_view_item,
                new LyricsItemCallback(this));

        ViewFinder.$(rootView, R.id.btn_play_mode).setOnClickListener(new PlayModeClickListener(this));
        ViewFinder.$(rootView, R.id.btn_play_song_list).setOnClickListener(new SongListClickListener(this));
        ViewFinder.$(rootView, R.id.btn_delay).setOnClickListener(new DelayClickListener(this));

        // Range is 0 to 100, and progress stays 0 until syncWithPlayer reads the current volume.
        volumeSeekBar = (MyVolumeSeekBar)ViewFinder.$(rootView, R.id.volume_seek_bar).get();
        volumeSeekBar.setMax(100);
        volumeSeekBar.setProgress(0);
        Resources resouces = context.getResources();
        // The four thumb bitmaps are decoded once here and passed in the order volume_n, volume_p,
        // volume_mute_n, volume_mute_p.
        Bitmap bmpVolumeN = BitmapFactory.decodeResource(resouces, R.drawable.volume_n);
        Bitmap bmpVolumeP = BitmapFactory.decodeResource(resouces, R.drawable.volume_p);
        Bitmap bmpMuteN = BitmapFactory.decodeResource(resouces, R.drawable.volume_mute_n);
        Bitmap bmpMuteP = BitmapFactory.decodeResource(resouces, R.drawable.volume_mute_p);
        volumeSeekBar.setThumbImage(bmpVolumeN, bmpVolumeP, bmpMuteN, bmpMuteP);
        volumeSeekBar.setOnProgressChangedListener(new VolumeProgressListener(this));

        // Refresh is enabled at both ends and handled by MusicListRefreshListener. The playlist
        // adapter reads the same audioList as the pager.
        musicListView = (PushRefreshListView)ViewFinder.$(rootView, R.id.music_list_view).get();
        musicListView.setPushRefreshMode(PushRefreshListView.Mode.BOTH);
        musicListView.setOnPushRefreshListener(new MusicListRefreshListener(this));

        playlistAdapter = new SelectableListAdapter(context, audioList, R.layout.list_view_item_icon_title_v_desc_image2,
                new PlaylistItemCallback(this));
        musicListView.setAdapter(playlistAdapter);
        musicListView.setOnItemClickListener(new MusicListItemClickListener(this));

        // Paired with the removal in onFinalize. Without that removal, volumeListener would stay
        // registered with the manager after the panel ends.
        MiSoundManager.getInstance().addOnVolumeChangedListener(volumeListener);
    }

    /**
     * volumeListener is registered in onInitialize. The two click listeners and seekBarListener
     * are handed to PlayerPagerAdapter there.
     */
    private MiSoundManager.VolumeListener volumeListener = new VolumeChangeBridge(this);

    private View.OnClickListener pageClickListener = new PlayerPlayPauseClickListener(this);

    private View.OnClickListener xiamiClickListener = new OpenDownloadPageClickListener(this);

    /**
     * Added while the page state is PLAYING or TRANSITIONING, and removed on pause, on hide and in
     * any other state.
     */
    MiSoundManager.PlayingProgressCallback progressListener = new PlayingProgressListener(this);

    private MySeekBar.OnChangeListener seekBarListener = new SeekBarChangeListener(this);

    /**
     * Rebuilds lyricLines from the map's entries in the map's own iteration order, keeping only
     * the text and skipping null lines. Null data or a null map leaves the list empty, and the
     * adapter is notified either way so stale lines disappear.
     */
    void setLyrics(LyricsData lyricsData)
    {
        lyricLines.clear();
        if (lyricsData != null)
        {
            if (lyricsData.lines != null)
            {
                for (Map.Entry<Long, LyricLine> item : lyricsData.lines.entrySet())
                {
                    LyricLine lyricLine = item.getValue();
                    if (lyricLine != null)
                    {
                        lyricLines.add(lyricLine.text);
                    }
                }
            }
        }
        lyricsAdapter.notifyDataSetChanged();
    }

    @Override
    public ViewGroup onCreateContainer()
    {
        // Inflated without a parent view.
        return (ViewGroup)View.inflate(context, R.layout.mi_sound_main_app_player, null);
    }

    @Override
    public ViewGroup onCreateChildUIContainer()
    {
        // This panel has no child UI container.
        return null;
    }

    @Override
    public void onFinalize()
    {
        // Dropping lyricsData forces the next track to parse its lyrics again.
        lyricsData = null;

        lyricLines.clear();

        MiSoundManager.getInstance().removeOnVolumeChangedListener(volumeListener);

        // Casts the context to MiSoundActivity, so the panel must be created with that activity.
        View view = ((MiSoundActivity)context).getWindow().getDecorView();
        if (view != null)
        {
            view.destroyDrawingCache();
        }

        // Cleared so the first setPlayModeView after re-initialising redraws the button, even for
        // the same mode.
        playMode = null;
    }

    @Override
    public void onShow(boolean animate)
    {
        // Only an animated show resyncs with the player; a plain show keeps whatever is already on
        // screen.
        if (animate)
        {
            syncWithPlayer();
        }
    }

    @Override
    public void onHide()
    {
        // Detaching both adapters stops the views from reading audioList while hidden;
        // loadPlaylist reattaches the pager adapter. scrollToTrack and updateTrackUi skip the list
        // work while its adapter is missing.
        viewPager.setAdapter(null);
        musicListView.setAdapter(null);

        lyricLines.clear();

        // Drops queued progress, scroll-idle, play/pause and lyrics messages, and stops progress
        // callbacks, so nothing updates the hidden page.
        progressHandler.removeMessages(MSG_PROGRESS_UPDATE);
        MiSoundManager.getInstance().removeOnPlayingProgressListener(progressListener);
        progressHandler.removeMessages(MSG_VIEW_PAGER_SCROLL_IDLE);
        progressHandler.removeMessages(MSG_PLAY_PAUSE);
        progressHandler.removeMessages(MSG_UPDATE_LYRICS);
    }

    @Override
    public void onPause()
    {
        // Stops progress updates while paused; onResume subscribes again.
        progressHandler.removeMessages(MSG_PROGRESS_UPDATE);
        MiSoundManager.getInstance().removeOnPlayingProgressListener(progressListener);
    }

    @Override
    public void onResume()
    {
        // A null source id asks the manager for the current play mode rather than applying one.
        updatePlayMode(null);

        // Clears any progress message queued before the pause, then subscribes again.
        progressHandler.removeMessages(MSG_PROGRESS_UPDATE);
        MiSoundManager.getInstance().addOnPlayingProgressListener(progressListener);
    }

    @Override
    public boolean onKeyEvent(KeyEvent event)
    {
        boolean handled = false;

        // Only the back key is handled, and only while not already closing. Press and release both
        // arrive here, so the first one starts the exit and later ones return false.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && !isClosing)
        {
            isClosing = true;

            ViewFinder.$(rootView, R.id.animation_push_bottom_in_out).startAnimation(pushBottomOutAnim);

            handled = true;
        }

        return handled;
    }

    /**
     * Pulls the playing state and list from MiSoundManager and feeds them to loadPlaylist, then
     * refreshes the volume and the play mode.
     */
    private void syncWithPlayer()
    {
        AudioListState audioListState = MiSoundManager.getInstance().getPlayingInfo();
        AudioListInfo audioListInfo = MiSoundManager.getInstance().getPlayingAudioListInfo();

        // A missing container name falls back to the generic music list string. The title view is
        // marked selected in both cases.
        if (audioListInfo.containerName != null)
        {
            ViewFinder.$(rootView, R.id.music_list_name).setText(audioListInfo.containerName);
        }
        else
        {
            ViewFinder.$(rootView, R.id.music_list_name).setText(context.getString(R.string.music_list));
        }
        ViewFinder.$(rootView, R.id.music_list_name).setSelected(true);

        // An empty list is loaded with offset 0, otherwise with the list's startOffset. Arguments
        // bind by position: containerId fills listName, containerName fills listTitle,
        // containerType fills listId, the state's offset fills position and count fills duration.
        if (audioListInfo.audioList.size() == 0)
        {
            loadPlaylist(audioListState.sourceName, audioListInfo.containerId, audioListInfo.containerName,
                    audioListInfo.containerType, audioListInfo.audioList, audioListState.total, 0, audioListState.pageId,
                    audioListState.sourceId, audioListState.offset, audioListState.count, false);
        }
        else
        {
            loadPlaylist(audioListState.sourceName, audioListInfo.containerId, audioListInfo.containerName,
                    audioListInfo.containerType, audioListInfo.audioList, audioListState.total,
                    audioListInfo.startOffset, audioListState.pageId, audioListState.sourceId, audioListState.offset,
                    audioListState.count, false);
        }

        // Syncing again re-arms the back key.
        isClosing = false;
        if (volumeSeekBar != null)
        {
            // Shows the cached volume at once, then asks the manager again through VolumeCallback.
            volumeSeekBar.setProgress(MiSoundManager.getInstance().getCurrentVolume());
        }
        MiSoundManager.getInstance().getVolume(new VolumeCallback(this));

        // Passes the state's sourceId as the play-mode string. A value matching none of the names
        // below changes no view but is still cached.
        setPlayModeView(audioListState.sourceId);
    }

    /**
     * A null value skips the cache and matches no branch, so it changes nothing; a value equal to
     * the cached mode returns early. NORMAL is drawn like REPEAT_ALL, and SHUFFLE and RANDOM like
     * REPEAT_SHUFFLE, so the tag written is one of REPEAT_ALL, REPEAT_SHUFFLE or REPEAT_ONE.
     */
    void setPlayModeView(String playMode)
    {
        if (playMode != null)
        {
            if (playMode.equals(this.playMode))
            {
                return;
            }
            else
            {
                this.playMode = playMode;
            }
        }

        if (rootView != null)
        {
            if ("REPEAT_ALL".equals(playMode))
            {
                ViewFinder.$(rootView, R.id.btn_play_mode_image).setImageResource(R.drawable.btn_player_order_selector);
                ViewFinder.$(rootView, R.id.btn_play_mode_image_click).setImageResource(R.drawable.player_order_n);
                ViewFinder.$(rootView, R.id.btn_play_mode_text).setText(context.getString(R.string.order_play));
                ViewFinder.$(rootView, R.id.btn_play_mode).setTag("REPEAT_ALL");
            }
            else if ("REPEAT_SHUFFLE".equals(playMode))
            {
                ViewFinder.$(rootView, R.id.btn_play_mode_image).setImageResource(R.drawable.btn_player_random_selector);
                ViewFinder.$(rootView, R.id.btn_play_mode_image_click).setImageResource(R.drawable.player_random_n);
                ViewFinder.$(rootView, R.id.btn_play_mode_text).setText(context.getString(R.string.random_play));
                ViewFinder.$(rootView, R.id.btn_play_mode).setTag("REPEAT_SHUFFLE");
            }
            else if ("REPEAT_ONE".equals(playMode))
            {
                ViewFinder.$(rootView, R.id.btn_play_mode_image).setImageResource(R.drawable.btn_player_single_selector);
                ViewFinder.$(rootView, R.id.btn_play_mode_image_click).setImageResource(R.drawable.player_single_n);
                ViewFinder.$(rootView, R.id.btn_play_mode_text).setText(context.getString(R.string.single_play));
                ViewFinder.$(rootView, R.id.btn_play_mode).setTag("REPEAT_ONE");
            }
            else if ("NORMAL".equals(playMode))
            {
                ViewFinder.$(rootView, R.id.btn_play_mode_image).setImageResource(R.drawable.btn_player_order_selector);
                ViewFinder.$(rootView, R.id.btn_play_mode_image_click).setImageResource(R.drawable.player_order_n);
                ViewFinder.$(rootView, R.id.btn_play_mode_text).setText(context.getString(R.string.order_play));
                ViewFinder.$(rootView, R.id.btn_play_mode).setTag("REPEAT_ALL");
            }
            else if ("SHUFFLE".equals(playMode))
            {
                ViewFinder.$(rootView, R.id.btn_play_mode_image).setImageResource(R.drawable.btn_player_random_selector);
                ViewFinder.$(rootView, R.id.btn_play_mode_image_click).setImageResource(R.drawable.player_random_n);
                ViewFinder.$(rootView, R.id.btn_play_mode_text).setText(context.getString(R.string.random_play));
                ViewFinder.$(rootView, R.id.btn_play_mode).setTag("REPEAT_SHUFFLE");
            }
            else if ("RANDOM".equals(playMode))
            {
                ViewFinder.$(rootView, R.id.btn_play_mode_image).setImageResource(R.drawable.btn_player_random_selector);
                ViewFinder.$(rootView, R.id.btn_play_mode_image_click).setImageResource(R.drawable.player_random_n);
                ViewFinder.$(rootView, R.id.btn_play_mode_text).setText(context.getString(R.string.random_play));
                ViewFinder.$(rootView, R.id.btn_play_mode).setTag("REPEAT_SHUFFLE");
            }
        }
    }

    /**
     * These codes must stay distinct, because onHide and onPause remove each one by its value.
     */
    final static protected int MSG_VIEW_PAGER_SCROLL_IDLE = 1;
    final static protected int MSG_PLAY_PAUSE = 3;
    final static protected int MSG_PROGRESS_UPDATE = 2;
    final static protected int MSG_UPDATE_LYRICS = 4;

    /**
     * Works through getInstance, so it throws if the panel was never initialised, and it drops the
     * request while the panel is not showing.
     */
    public void performBack()
    {
        if (getInstance().isShowing())
        {
            getInstance().run(new BackRunnable(this));
        }
    }

    public void setInitData(final View view, final Bitmap bitmap, final boolean animate)
    {
        if (rootView != null)
        {
            // The push-in container is made visible before its animation starts, so the motion can
            // be seen.
            if (animate)
            {
                ViewFinder.$(rootView, R.id.animation_push_bottom_in_out).show();
                ViewFinder.$(rootView, R.id.animation_push_bottom_in_out).startAnimation(pushBottomInAnim);
            }

            // Lyrics are cleared and prev and next are hidden until scrollToTrack decides which
            // ends of the pager apply.
            lyricLines.clear();
            ViewFinder.$(rootView, R.id.btn_prev).gone();
            ViewFinder.$(rootView, R.id.btn_next).gone();

            syncWithPlayer();

            // The bitmap and the source view go to ThumbRunnable on a new thread, so this method
            // returns without waiting for that work.
            if (rootView != null && bitmap != null)
            {
                Thread thread = new Thread(new ThumbRunnable(this, view, bitmap));
                thread.start();
            }
        }
    }

    /**
     * A null id queries the manager through PlayModeCallback, even while hidden. A non-null id is
     * applied through run only while the panel is showing.
     */
    public void updatePlayMode(final String sourceId)
    {
        if (sourceId == null)
        {
            MiSoundManager.getInstance().getPlayMode(new PlayModeCallback(this));
        }
        else
        {
            if (getInstance().isShowing())
            {
                getInstance().run(new PlayModeRunnable(this, sourceId));
            }
        }
    }

    /**
     * Moves the pager and the list selection to the track at index total - offset - 1, then hands
     * off to updateTrackUi. For total 10 and offset 3 the index is 6; offset 12 would give -3,
     * which is clamped to 0.
     */
    final void scrollToTrack(final String sourceName, final String pageId, final int total, final int offset,
            final int position, final int duration, final boolean smooth)
    {
        // A pending skipStop is consumed here, and if this update is STOPPED it ends without
        // touching any view.
        if (skipStop)
        {
            skipStop = false;
            if ("STOPPED".equals(pageId))
            {
                return;
            }
        }

        // Scroll PlayerViewPager
        int index = total - offset - 1;
        if (index < 0)
        {
            index = 0;
        }
        // Jumps without animation. Prev and next are shown only while the pager is visible, with
        // prev hidden on the first page and next on the last; with a single page, both stay
        // hidden.
        PagerAdapter pagerAdapter = viewPager.getAdapter();
        if (pagerAdapter != null)
        {
            if (index >= 0 && index < pagerAdapter.getCount())
            {
                viewPager.setCurrentItem(index, false);
                if (viewPagerContainer.getVisibility() == View.VISIBLE)
                {
                    ViewFinder.$(rootView, R.id.btn_prev).show();
                    ViewFinder.$(rootView, R.id.btn_next).show();

                    if (index == 0)
                    {
                        ViewFinder.$(rootView, R.id.btn_prev).gone();
                    }

                    if (index == pagerAdapter.getCount() - 1)
                    {
                        ViewFinder.$(rootView, R.id.btn_next).gone();
                    }
                }
            }
        }

        // Scroll PushRefreshListView
        HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter)musicListView.getAdapter();
        // The list's adapter is read back as a HeaderViewListAdapter, the wrapper ListView uses
        // when header or footer views exist. After onHide sets a null adapter, either the wrapper
        // or the adapter it wraps is null, and both are checked.
        if (headerViewListAdapter != null)
        {
            SelectableListAdapter adapter = (SelectableListAdapter)headerViewListAdapter.getWrappedAdapter();
            if (adapter != null)
            {
                // The list highlight uses the same clamped index as the pager.
                adapter.setSelectedPostion(index);
            }
        }

        // Passes the original offset, not the index, because updateTrackUi recomputes the index
        // itself.
        updateTrackUi(sourceName, pageId, total, offset, position, duration, smooth);
    }

    /**
     * Same showing check as performBack; the arguments are captured unchanged into
     * UpdateSelectionRunnable.
     */
    public void updateSelection(final String sourceName, final String pageId, final int total, final int offset,
            final int position, final int duration, final boolean smooth)
    {
        if (getInstance().isShowing())
        {
            getInstance().run(new UpdateSelectionRunnable(this, sourceName, pageId, total, offset, position, duration,
                    smooth));
        }
    }

    private void updateTrackUi(String sourceName, String pageId, int total, int offset, int position, int duration,
            boolean smooth)
    {
        // The skipStop check repeats here. When called from scrollToTrack the flag is already
        // cleared, so this check only acts on other calls.
        if (skipStop)
        {
            skipStop = false;
            if ("STOPPED".equals(pageId))
            {
                return;
            }
        }

        if (rootView != null)
        {
            // Listed sources get per-row list, play-button and lyrics updates. Any other source
            // only refreshes a list that holds exactly one item.
            if ("PLAYLIST".equals(sourceName) || "INTERNAL".equals(sourceName) || "RADIO".equals(sourceName)
                    || "ONETIME".equals(sourceName) || "QPLAY".equals(sourceName) || "AVT".equals(sourceName)
                    || "VOICE".equals(sourceName))
            {
                // Update PushRefreshListView
                int index = total - offset - 1;
                if (index < 0)
                {
                    index = 0;
                }
                HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter)musicListView.getAdapter();
                if (headerViewListAdapter != null)
                {
                    SelectableListAdapter adapter = (SelectableListAdapter)headerViewListAdapter.getWrappedAdapter();
                    if (adapter != null)
                    {
                        // With smooth set, scrolling to the index is deferred by 500 ms through
                        // runDelayed, while the adapter refresh happens immediately.
                        if (index >= 0 && index < adapter.getCount())
                        {
                            if (smooth)
                            {
                                PlayerPanel.getInstance().runDelayed(new ScrollToIndexRunnable(this, index), 500);
                            }
                            adapter.notifyDataSetChanged();

                            Audio audio = (Audio)adapter.getItem(index);
                            if (audio != null)
                            {
                                // loadPlaylist resets itemView to null, and a row without one is
                                // skipped entirely.
                                View itemView = audio.itemView;
                                if (itemView != null)
                                {
                                    View btnPlayPause = ViewFinder.$(itemView, R.id.btn_play_pause).get();
                                    // PLAYING and TRANSITIONING show the pause icon; any other
                                    // state, including null, shows play.
                                    if ("PLAYING".equals(pageId) || "TRANSITIONING".equals(pageId))
                                    {
                                        ((MiSoundActivity)context).imageLoader.loadDrawableByResId((ImageView)btnPlayPause,
                                                R.drawable.btn_player_pause_selector);
                                    }
                                    else
                                    {
                                        ((MiSoundActivity)context).imageLoader.loadDrawableByResId((ImageView)btnPlayPause,
                                                R.drawable.btn_player_play_selector);
                                    }

                                    // Each updated row's lyrics list view is pointed at the shared
                                    // lyricsAdapter.
                                    LyricsListView lyricsListView = (LyricsListView)ViewFinder.$(itemView,
                                            R.id.lyrics_list_view).get();
                                    lyricsListView.setAdapter(lyricsAdapter);
                                    Log.i(PlayerPanel.TAG, "Lyrics=1=" + audio.artistName);
                                    if (lyricsData != null)
                                    {
                                        Log.i(PlayerPanel.TAG, "Lyrics=2=" + lyricsData.source);
                                    }
                                    else
                                    {
                                        Log.i(PlayerPanel.TAG, "Lyrics=2=null");
                                    }
                                    // A missing artistName is copied from the manager's current
                                    // audio, but only when the two URIs are equal.
                                    if (audio.artistName == null)
                                    {
                                        AudioListState audioListState = MiSoundManager.getInstance()
                                                .getPlayingInfo();
                                        if (audioListState.currentAudio != null && audioListState.currentAudio.artistName != null)
                                        {
                                            String currentUri = audioListState.currentAudio.getUri();
                                            if (currentUri != null && currentUri.equals(audio.getUri()))
                                            {
                                                audio.artistName = audioListState.currentAudio.artistName;
                                            }
                                        }
                                    }
                                    Log.i(PlayerPanel.TAG, "Lyrics=3=" + audio.artistName);

                                    // artistName serves as the lyrics key. A match with
                                    // lyricsData.source reuses the cached lines. Otherwise source
                                    // is set before parsing starts, so a second update for the
                                    // same track in the meantime takes the cached branch instead
                                    // of starting another parse. Null or empty names go to
                                    // NoLyricsRunnable.
                                    if (audio.artistName != null && !audio.artistName.equals(""))
                                    {
                                        if (lyricsData != null && lyricsData.source.equals(audio.artistName))
                                        {
                                            PlayerPanel.this.run(new ShowCachedLyricsRunnable(this, audio));
                                        }
                                        else
                                        {
                                            if (lyricsData == null)
                                            {
                                                lyricsData = new LyricsData();
                                            }
                                            lyricsData.source = audio.artistName;
                                            LyricsParser.parseLyrics(audio.artistName, new LyricsParsedCallback(this, audio));
                                        }
                                    }
                                    else
                                    {
                                        PlayerPanel.this.run(new NoLyricsRunnable(this, audio));
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else
            {
                // If list size has only one audio item, then update its play
                // button state
                if (audioList.size() == 1)
                {
                    // Only the single entry's row is updated, using the same play/pause rule as
                    // above.
                    Audio audio = audioList.get(0);
                    if (audio != null)
                    {
                        View itemView = audio.itemView;
                        if (itemView != null)
                        {
                            View btnPlayPause = ViewFinder.$(itemView, R.id.btn_play_pause).get();
                            if ("PLAYING".equals(pageId) || "TRANSITIONING".equals(pageId))
                            {
                                ((MiSoundActivity)context).imageLoader.loadDrawableByResId((ImageView)btnPlayPause,
                                        R.drawable.btn_player_pause_selector);
                            }
                            else
                            {
                                ((MiSoundActivity)context).imageLoader.loadDrawableByResId((ImageView)btnPlayPause,
                                        R.drawable.btn_player_play_selector);
                            }

                            if (audio.itemView != null)
                            {
                                PlayerPanel.this.run(new SingleAudioUpdateRunnable(this, audio));
                            }
                        }
                    }
                    // Refreshes the whole playlist after the single row changes.
                    if (playlistAdapter != null)
                    {
                        playlistAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        // position is split as seconds: 3725 gives hour 1, minute 125 / 60 = 2 and second 5. Each
        // part goes through DisplayUtils.formatNumber2, and the parts are joined with colons.
        int hour = position / 3600;
        int minute = (position % 3600) / 60;
        int second = position % 60;
        String progress = DisplayUtils.formatNumber2(hour) + ":" + DisplayUtils.formatNumber2(minute) + ":"
                + DisplayUtils.formatNumber2(second);
        // Only the newest progress message stays queued. It carries position in arg1, duration in
        // arg2 and the text in obj.
        progressHandler.removeMessages(MSG_PROGRESS_UPDATE);
        progressHandler.sendMessage(progressHandler.obtainMessage(MSG_PROGRESS_UPDATE, position, duration, progress));
        // Progress callbacks run only while playing or transitioning. In any other state the
        // listener is removed along with queued progress messages.
        if ("PLAYING".equals(pageId) || "TRANSITIONING".equals(pageId))
        {
            MiSoundManager.getInstance().addOnPlayingProgressListener(progressListener);
        }
        else
        {
            MiSoundManager.getInstance().removeOnPlayingProgressListener(progressListener);
            progressHandler.removeMessages(MSG_PROGRESS_UPDATE);
        }
    }

    /**
     * Stores the list identity, retitles the header, refills audioList, reattaches the pager
     * adapter and scrolls to the playing track. When rootView is null, only the three fields
     * change.
     */
    final void loadPlaylist(String sourceName, String listName, String listTitle, String listId,
            ArrayList<Audio> audioList, int total, int offset, String pageId, String sourceId, int position,
            int duration, boolean smooth)
    {
        this.listName = listName;
        this.listTitle = listTitle;
        this.listId = listId;

        if (rootView != null)
        {
            if (listTitle != null)
            {
                ViewFinder.$(rootView, R.id.music_list_name).setText(listTitle);
            }
            else
            {
                ViewFinder.$(rootView, R.id.music_list_name).setText(context.getString(R.string.music_list));
            }
            ViewFinder.$(rootView, R.id.music_list_name).setSelected(true);

            // Cleared in place because both adapters hold this same list object.
            this.audioList.clear();

            boolean clearCurrentAudio = false;

            // Incoming items lose their selection and cached views, so no row view from an earlier
            // binding is reused.
            if (audioList != null && audioList.size() > 0)
            {
                for (Audio item : audioList)
                {
                    item.selected = false;
                    item.itemView = null;
                    item.thumbView = null;
                    this.audioList.add(item);
                }
            }
            else
            {
                // With no items, the manager's current audio becomes a one-entry list, and
                // clearCurrentAudio makes the scroll below use offset 0.
                clearCurrentAudio = true;
                AudioListState audioListState = MiSoundManager.getInstance().getPlayingInfo();
                if (audioListState != null)
                {
                    if (audioListState.currentAudio != null)
                    {
                        audioListState.currentAudio.itemView = null;
                        audioListState.currentAudio.thumbView = null;
                        this.audioList.add(audioListState.currentAudio);
                        viewPager.setAdapter(pagerAdapter);
                    }
                }
            }

            // A second attempt if the list is still empty, adding the current audio when the
            // manager now reports one.
            if (this.audioList.size() == 0)
            {
                AudioListState audioListInfo = MiSoundManager.getInstance().getPlayingInfo();
                if (audioListInfo != null)
                {
                    if (audioListInfo.currentAudio != null)
                    {
                        audioListInfo.currentAudio.itemView = null;
                        audioListInfo.currentAudio.thumbView = null;
                        this.audioList.add(audioListInfo.currentAudio);
                    }
                }
            }

            // Lyrics are cleared and prev and next hidden here; scrollToTrack shows the buttons
            // again where they apply.
            lyricLines.clear();

            ViewFinder.$(rootView, R.id.btn_prev).gone();
            ViewFinder.$(rootView, R.id.btn_next).gone();

            // Reattaching the adapter makes the pager rebuild its pages from the refilled list,
            // which also undoes the detach done in onHide.
            viewPager.setAdapter(pagerAdapter);

            // The pager is positioned with the incoming offset here, even when clearCurrentAudio
            // later scrolls with offset 0.
            int index = total - offset - 1;
            if (index < 0)
            {
                index = 0;
            }
            viewPager.setCurrentItem(index, false);

            // In the fallback case the scroll uses offset 0, so with total 1 the index is 1 - 0 -
            // 1 = 0, the single entry.
            if (clearCurrentAudio)
            {
                scrollToTrack(sourceName, pageId, total, 0, position, duration, smooth);
            }
            else
            {
                scrollToTrack(sourceName, pageId, total, offset, position, duration, smooth);
            }

            // syncWithPlayer repeats this call with the same value, and that second call returns
            // early through the cached playMode.
            setPlayModeView(sourceId);
        }
    }

    /**
     * Hands every argument unchanged to UpdateAllDataRunnable through run, and only while the
     * panel is showing.
     */
    public void updateAllData(String sourceName, String listName, String listTitle, String listId,
            ArrayList<Audio> audioList, int total, int offset, String pageId, String sourceId, int position,
            int duration, boolean smooth)
    {
        if (getInstance().isShowing())
        {
            getInstance().run(
                    new UpdateAllDataRunnable(this, sourceName, listName, listTitle, listId, audioList, total, offset,
                            pageId, sourceId, position, duration, smooth));
        }
    }
}
