/*
 * Runs the bottom playing bar: the name, info and cover of the current audio, a play/pause button
 * with breathing animations, a next button and a progress line, plus sliding the bar off and back
 * on screen. onShow and onResume read MiSoundManager's playing info and apply it directly.
 * updateUI does the same through run, and only while the page is showing. The play state decides
 * whether the page listens to playback progress and whether BreathingHandler's pulse loops.
 * onInitialize must run before the views and animations are used; it also turns on the decor
 * view's drawing cache that BottomBarClickListener copies.
 */
package com.music.channel.player.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.music.channel.MiSoundActivity;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.cache.list.AudioListState;
import com.music.channel.data.Audio;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.ProgressLine;
import com.music.channel.utils.ViewFinder;

public class PlayingBarPage extends BasePage {
    static final String TAG = PlayingBarPage.class.getSimpleName();

    /**
     * The one shared page, null until initInstance runs.
     */
    protected static PlayingBarPage instance = null;

    /**
     * Ids for the child UIs this page can host.
     */
    public static final String CHILD_ID_CHANNEL_LIST = "1";
    public static final String CHILD_ID_MUSIC_LIST_4_CHANNEL = "2";

    private RelativeLayout bottomBar = null;
    /**
     * Set in onInitialize with a max of Integer.MAX_VALUE and progress 0, which shows an empty
     * line until a real length arrives.
     */
    ProgressLine progressLine = null;
    /**
     * The tap-feedback view (2) and the looping-pulse view (3); both are null until onInitialize.
     */
    View playPauseAnimView2 = null;
    View playPauseAnimView3 = null;
    Animation breathing2Animation = null;
    Animation breathing3Animation = null;
    /**
     * Created once per page, so every add and remove call in this class passes the same listener
     * object.
     */
    MiSoundManager.PlayingProgressCallback playingProgressListener = new PlayingProgressAdapter(this);

    /**
     * Runs the pulse loop by handling message 1.
     */
    Handler breathHandler = new BreathingHandler(this);

    /**
     * Tracks whether the bar is on screen, so hideBottomBar and showBottomBar each act only from
     * the opposite state; it starts as true.
     */
    private boolean bottomBarShown = true;

    protected PlayingBarPage(Context context, boolean legacyMode) {
        super(context, legacyMode);
    }

    public static PlayingBarPage getInstance() {
        if (PlayingBarPage.instance == null) {
            throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
        }
        return PlayingBarPage.instance;
    }

    public static void initInstance(Context context, boolean legacyMode) {
        PlayingBarPage.instance = new PlayingBarPage(context, legacyMode);
    }

    /**
     * Slides the bar down by its own height over 300 ms; for example, a bar at y 1000 with height
     * 120 ends at y 1120. The flag flips before the slide starts, so a second call during the
     * slide does nothing. BottomBarHideListener gets the callback for the end of the slide.
     */
    public void hideBottomBar(AnimatorEndCallback callback) {
        if (this.bottomBar != null && this.bottomBarShown) {
            this.bottomBarShown = false;
            int height = this.bottomBar.getHeight();
            ObjectAnimator animator = ObjectAnimator.ofFloat(this.bottomBar, "Y", new float[] { this.bottomBar.getY(), this.bottomBar.getY() + this.bottomBar.getHeight() });
            animator.setDuration(300);
            animator.addListener(new BottomBarHideListener(this, callback));
            animator.start();
        }
    }

    @Override
    public ViewGroup onCreateChildUIContainer() {
        return (ViewGroup) ViewFinder.$(this.container, R.id.child_ui_container).get();
    }

    @Override
    public ViewGroup onCreateContainer() {
        return (ViewGroup) View.inflate(this.context, R.layout.mi_sound_main_app_main_page, null);
    }

    @Override
    public void onFinalize() {
        // Frees the cached bitmap and turns off the drawing cache that onInitialize turned on.
        View movableContainer = ((MiSoundActivity) this.context).getWindow().getDecorView();
        if (movableContainer != null) {
            movableContainer.destroyDrawingCache();
            movableContainer.setDrawingCacheEnabled(false);
        }
    }

    /**
     * Stops progress updates while the page is hidden; onShow starts them again through
     * updatePlayState when the state is playing.
     */
    @Override
    public void onHide() {
        // Stop listening to the playing progress.
        MiSoundManager.getInstance().removeOnPlayingProgressListener(this.playingProgressListener);
    }

    @Override
    public void onInitialize() {
        ViewFinder.$(this.container).setPadding(0, MiSoundActivity.STATUS_BAR_HEIGHT, 0, 0);

        View movableContainer = ((MiSoundActivity) this.context).getWindow().getDecorView();
        if (movableContainer != null) {
            // Turned on so BottomBarClickListener can take a bitmap copy of the window.
            movableContainer.setDrawingCacheEnabled(true);
        }
        this.bottomBar = (RelativeLayout) ViewFinder.$(this.container, R.id.bottom_bar).get();
        ViewFinder.$(this.container, R.id.bottom_bar).setOnClickListener(new BottomBarClickListener(this));

        this.playPauseAnimView2 = ViewFinder.$(this.container, R.id.play_pause_animation2).get();
        this.playPauseAnimView3 = ViewFinder.$(this.container, R.id.play_pause_animation3).get();

        ViewFinder.$(this.container, R.id.btn_play_pause).setOnClickListener(new PlayPauseClickListener(this));

        ViewFinder.$(this.container, R.id.btn_next).setOnClickListener(new NextClickListener(this));

        // Removes any earlier registration; the listener is added again only when updatePlayState
        // sees a playing state.
        MiSoundManager.getInstance().removeOnPlayingProgressListener(this.playingProgressListener);

        this.progressLine = (ProgressLine) ViewFinder.$(this.container, R.id.progress_line).get();
        this.progressLine.setMax(Integer.MAX_VALUE);
        this.progressLine.setProgress(0);

        this.breathing2Animation = AnimationUtils.loadAnimation(this.context, R.anim.breathing_4_play_pause2);
        // Listeners are attached once here; the same Animation objects are reused on every tap and
        // every pulse.
        this.breathing2Animation.setAnimationListener(new HideProgressListener(this));

        this.breathing3Animation = AnimationUtils.loadAnimation(this.context, R.anim.breathing_4_play_pause3);
        this.breathing3Animation.setAnimationListener(new HideListListener(this));
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        return false;
    }

    @Override
    public void onPause() {
        // Stop listening to the playing progress.
        MiSoundManager.getInstance().removeOnPlayingProgressListener(this.playingProgressListener);
    }

    @Override
    public void onResume() {
        // Applies the current audio, state and position directly, without the isShowing check that
        // updateUI makes.
        AudioListState playingAudioListState = MiSoundManager.getInstance().getPlayingInfo();
        if (playingAudioListState != null) {
            showPlayingAudio(playingAudioListState.currentAudio);
            updatePlayState(playingAudioListState.pageId);
            updateProgress(playingAudioListState.offset, playingAudioListState.count);
        }
    }

    @Override
    public void onShow(boolean isChanged) {
        AudioListState playingAudioListState = MiSoundManager.getInstance().getPlayingInfo();
        if (playingAudioListState != null) {
            showPlayingAudio(playingAudioListState.currentAudio);
            updatePlayState(playingAudioListState.pageId);
            updateProgress(playingAudioListState.offset, playingAudioListState.count);
        }
    }

    /**
     * Makes the bar visible, then slides it up by its own height over 300 ms and calls the
     * callback, if given, when the slide ends. It starts from the bar's current y, so it expects
     * an earlier hideBottomBar to have moved the bar down by that height.
     */
    public void showBottomBar(AnimatorEndCallback callback) {
        if (this.bottomBar != null && !this.bottomBarShown) {
            ViewFinder.$(this.container, R.id.bottom_bar).show();
            this.bottomBarShown = true;
            ObjectAnimator animator = ObjectAnimator.ofFloat(this.bottomBar, "Y", new float[] { this.bottomBar.getY(), this.bottomBar.getY() - this.bottomBar.getHeight() });
            animator.setDuration(300);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (callback != null) {
                        callback.onAnimatorEnd();
                    }
                }
            });
            animator.start();
        }
    }

    /**
     * Reads the playing info and forwards it; does nothing when there is no info or the container
     * has not been created yet.
     */
    public void updateUI() {
        AudioListState playingAudioListState = MiSoundManager.getInstance().getPlayingInfo();
        if (playingAudioListState != null && this.container != null) {
            updateUI(playingAudioListState.currentAudio, playingAudioListState.pageId, playingAudioListState.offset, playingAudioListState.count);
        }
    }

    // update the playing UI.
    public void updateUI(Audio playingAudio, String listState, int offset, int maxCount) {
        // While the page is hidden nothing is updated; onShow fills the bar again from
        // MiSoundManager when the page returns.
        if (getInstance().isShowing()) {
            run(new UpdateAudioTask(this, playingAudio, listState, offset, maxCount));
        }
    }

    /**
     * Does nothing before onInitialize has set progressLine.
     */
    final void updateProgress(int maxCount, int offset) {
        if (this.progressLine != null) {
            this.progressLine.setMax(maxCount);
            this.progressLine.setProgress(offset);
        }
    }

    /**
     * Shows the audio's path as its name, and title2 as its info or the unknown string when title2
     * is null. The cover is first set to the default drawable, and the small cover URL, if there
     * is one, is loaded over it. A null audio blanks both texts and shows the default cover.
     */
    void showPlayingAudio(Audio audio) {
        if (this.container != null) {
            if (audio != null) {
                ViewFinder.$(this.container, R.id.playing_audio_name).setText(audio.path);
                if (audio.title2 != null) {
                    ViewFinder.$(this.container, R.id.playing_audio_info).setText(audio.title2);
                } else {
                    ViewFinder.$(this.container, R.id.playing_audio_info).setText(this.context.getString(R.string.unknown));
                }
                ImageView audioImage = (ImageView) ViewFinder.$(this.container, R.id.playing_audio_image).get();
                ((MiSoundActivity) this.context).imageLoader.loadDrawableByResId(audioImage, R.drawable.list_cover_default);
                if (audio.getCoverUrlSmall() != null && ((MiSoundActivity) this.context).imageLoader != null) {
                    ((MiSoundActivity) this.context).imageLoader.loadImage(audioImage, audio.getCoverUrlSmall(), false);
                }
            } else {
                ViewFinder.$(this.container, R.id.playing_audio_name).setText("");
                ViewFinder.$(this.container, R.id.playing_audio_info).setText("");
                ImageView audioImage = (ImageView) ViewFinder.$(this.container, R.id.playing_audio_image).get();
                ((MiSoundActivity) this.context).imageLoader.loadDrawableByResId(audioImage, R.drawable.list_cover_default);
            }
            ViewFinder.$(this.container, R.id.playing_audio_name).setSelected(true);
            ViewFinder.$(this.container, R.id.playing_audio_info).setSelected(true);
        }
    }

    /**
     * PLAYING or TRANSITIONING shows the pause icon, starts the pulse after 1000 ms and starts
     * listening to progress. PAUSED_PLAYBACK shows the play icon and stops the pulse, but leaves
     * the progress line where it is. STOPPED also stops listening and empties the line. Any other
     * non-null string changes nothing. Null does what STOPPED does and also clears the name, info
     * and cover.
     */
    void updatePlayState(String listState) {
        if (this.container != null) {
            if (listState != null) {
                if ("PLAYING".equals(listState) || "TRANSITIONING".equals(listState)) {
                    this.playPauseAnimView3.clearAnimation();
                    this.playPauseAnimView3.setVisibility(View.GONE);
                    // Removing first means repeated playing updates restart the 1000 ms delay
                    // instead of queuing extra pulses.
                    this.breathHandler.removeMessages(1);
                    this.breathHandler.sendEmptyMessageDelayed(1, 1000);
                    ViewFinder.$(this.container, R.id.btn_play_pause_image).setImageResource(R.drawable.bottom_bar_pause_selector);
                    // The listener is added on each playing update; onInitialize, onHide, onPause
                    // and the stopped cases remove it.
                    setProgressListening(true);
                } else if ("PAUSED_PLAYBACK".equals(listState)) {
                    this.playPauseAnimView3.clearAnimation();
                    this.playPauseAnimView3.setVisibility(View.GONE);
                    this.breathHandler.removeMessages(1);
                    ViewFinder.$(this.container, R.id.btn_play_pause_image).setImageResource(R.drawable.bottom_bar_play_selector);
                    setProgressListening(false);
                } else if ("STOPPED".equals(listState)) {
                    this.playPauseAnimView3.clearAnimation();
                    this.playPauseAnimView3.setVisibility(View.GONE);
                    this.breathHandler.removeMessages(1);
                    ViewFinder.$(this.container, R.id.btn_play_pause_image).setImageResource(R.drawable.bottom_bar_play_selector);
                    MiSoundManager.getInstance().removeOnPlayingProgressListener(this.playingProgressListener);
                    // A max of Integer.MAX_VALUE with progress 0 gives an empty line, the same
                    // state onInitialize sets.
                    this.progressLine.setMax(Integer.MAX_VALUE);
                    this.progressLine.setProgress(0);
                }
            } else {
                ViewFinder.$(this.container, R.id.playing_audio_name).setText("");
                ViewFinder.$(this.container, R.id.playing_audio_info).setText("");
                final ImageView audioImage = (ImageView) ViewFinder.$(this.container, R.id.playing_audio_image).get();
                if (audioImage != null) {
                    audioImage.setImageResource(R.drawable.list_cover_default);
                }
                this.playPauseAnimView3.clearAnimation();
                this.playPauseAnimView3.setVisibility(View.GONE);
                this.breathHandler.removeMessages(1);
                ViewFinder.$(this.container, R.id.btn_play_pause_image).setImageResource(R.drawable.bottom_bar_play_selector);
                MiSoundManager.getInstance().removeOnPlayingProgressListener(this.playingProgressListener);
                this.progressLine.setMax(Integer.MAX_VALUE);
                this.progressLine.setProgress(0);
            }
        }
    }

    /**
     * Only true has an effect here; callers that stop listening remove the listener directly.
     */
    private void setProgressListening(boolean isListening) {
        if (isListening) {
            // Start Progress listener.
            MiSoundManager.getInstance().addOnPlayingProgressListener(this.playingProgressListener);
        }
    }

    /**
     * Lets callers of hideBottomBar and showBottomBar run code once the 300 ms slide has ended.
     */
    public interface AnimatorEndCallback {
        void onAnimatorEnd();
    }
}
