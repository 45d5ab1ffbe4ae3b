/*
 * Holds the page where the user collects audios to add to a playlist, as one shared page created
 * by initInstance and read by getInstance. It keeps the picked audios and the target playlist, and
 * shows how many audios are picked on a badge next to the add button. addAudio and removeAudio
 * change the list, then update the button and badge and replay a fade-and-scale animation built in
 * onInitialize. onFinalize clears the list, drops the animations and the playlist, and removes the
 * child UIs, so the badge only animates again after onInitialize runs. notifyAllAudioListUpdateUI
 * tells the library pages to refresh their lists.
 */
package com.music.channel.player.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.ui.library.AlbumDetailPage;
import com.music.channel.ui.library.AudioListPage;
import com.music.channel.ui.library.ArtistSongsPage;
import com.music.channel.ui.library.LocalMusicPanel;
import com.music.channel.ui.library.PhoneStoragePage;
import com.music.channel.ui.library.SearchPage;
import com.music.channel.ui.library.ShareMusicPage;
import com.music.channel.ui.library.ShareStoragePage;
import com.music.channel.ui.library.StorageShareFragment;
import com.music.channel.ui.library.UsbMusicPage;
import com.music.channel.ui.library.UsbStoragePage;
import com.music.channel.data.Audio;
import com.music.channel.data.Playlist;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;

public class AddMusicPage extends BasePage {
    private static final String TAG = AddMusicPage.class.getSimpleName();

    /**
     * The one shared page, null until initInstance runs; each later initInstance call replaces it
     * with a new page.
     */
    protected static AddMusicPage instance = null;

    /**
     * Ids for the child UIs this page can host; each value is distinct within this class.
     */
    public static final String CHILD_ID_MUSIC_SERVICE = "1";

    public static final String CHILD_ID_TOP_CATEGORY_LIST_4_MUSIC = "2";
    public static final String CHILD_ID_CATEGORY_LIST_4_MUSIC = "3";
    public static final String CHILD_ID_ALBUM_LIST_4_MUSIC = "4";
    public static final String CHILD_ID_ALBUM_DETAIL_4_MUSIC = "5";

    public static final String CHILD_ID_PHONE_STORAGE = "6";
    public static final String CHILD_ID_MUSIC_LIST_4_PHONE_STORAGE = "7";

    public static final String CHILD_ID_USB_STORAGE = "8";
    public static final String CHILD_ID_SINGLE_USB_STORAGE = "9";
    public static final String CHILD_ID_MUSIC_LIST_4_USB_STORAGE = "10";

    public static final String CHILD_ID_SHARE_STORAGE = "11";
    public static final String CHILD_ID_SINGLE_SHARE_STORAGE = "12";
    public static final String CHILD_ID_MUSIC_LIST_4_SHARE_STORAGE = "13";

    public static final String CHILD_ID_SEARCH_MUSIC = "14";
    public static final String CHILD_ID_SEARCHED_MUSIC_LIST_4_ARTIST = "15";
    public static final String CHILD_ID_SEARCHED_MUSIC_LIST = "16";

    /**
     * The three animation fields are built in onInitialize and set to null in onFinalize; addAudio
     * and removeAudio skip the animation while animationSet is null.
     */
    private AlphaAnimation fadeAnimation = null;
    private ScaleAnimation scaleAnimation = null;
    private AnimationSet animationSet = null;

    /**
     * Playlist the picks are meant for, set through setCurrentPlaylist and reset to null in
     * onFinalize.
     */
    Playlist currentPlaylist = null;
    /**
     * Audios picked so far, in pick order; the badge shows its size. Nothing stops the same audio
     * being added twice, and a second add counts it again.
     */
    ArrayList<Audio> addedAudios = new ArrayList<Audio>();

    protected AddMusicPage(Context context, boolean legacyMode) {
        super(context, legacyMode);
    }

    /**
     * Throws a RuntimeException until initInstance has been called at least once.
     */
    public static AddMusicPage getInstance() {
        if (AddMusicPage.instance == null) {
            throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
        }
        return AddMusicPage.instance;
    }

    public static void initInstance(Context context, boolean legacyMode) {
        AddMusicPage.instance = new AddMusicPage(context, legacyMode);
    }

    /**
     * Clearing the badge animation first stops one still running from an earlier pick, so the new
     * one starts from its first frame. Example: with two audios picked, a third call shows 3 on
     * the badge and replays the 500 ms pop-in. A null audio skips the append and only refreshes
     * the button and badge.
     */
    public void addAudio(Audio audio) {
        // hide the previous animation
        ViewFinder.$(this.container, R.id.add_count).clearAnimation();

        // if audio is null, just update the UI
        if (audio != null) {
            this.addedAudios.add(audio);
        }

        // enable the add-music button
        ViewFinder.$(this.container, R.id.btn_add).setEnabled(true);

        // set the added-count UI
        ViewFinder.$(this.container, R.id.add_count).show();
        ViewFinder.$(this.container, R.id.add_count).setText(String.valueOf(this.addedAudios.size()));

        // perform the animation
        if (this.animationSet != null) {
            ViewFinder.$(this.container, R.id.add_count).startAnimation(this.animationSet);
        }
    }

    /**
     * Returns the live list, not a copy; a caller's changes alter the picks, but the badge only
     * catches up on the next addAudio or removeAudio.
     */
    public ArrayList<Audio> getAddedAudios() {
        return this.addedAudios;
    }

    /**
     * Calls notifyMusicListUpdate on the shared instance of each library page, one after another,
     * so each of those pages must already have its instance in place.
     */
    public void notifyAllAudioListUpdateUI() {
        AlbumDetailPage.getInstance().notifyMusicListUpdate();
        PhoneStoragePage.getInstance().notifyMusicListUpdate();
        AudioListPage.getInstance().notifyMusicListUpdate();
        UsbStoragePage.getInstance().notifyMusicListUpdate();
        LocalMusicPanel.getInstance().notifyMusicListUpdate();
        UsbMusicPage.getInstance().notifyMusicListUpdate();
        ShareMusicPage.getInstance().notifyMusicListUpdate();
        StorageShareFragment.getInstance().notifyMusicListUpdate();
        ShareStoragePage.getInstance().notifyMusicListUpdate();
        SearchPage.getInstance().notifyMusicListUpdate();
        ArtistSongsPage.getInstance().notifyMusicListUpdate();
        ArtistSongsPage.getInstance().notifyMusicListUpdate();
    }

    @Override
    public void onFinalize() {
        // Clears the list in place and removes the child UIs through the shared instance; with
        // animationSet now null, badge updates do not animate until onInitialize runs again.
        this.addedAudios.clear();
        this.animationSet = null;
        this.fadeAnimation = null;
        this.scaleAnimation = null;
        this.currentPlaylist = null;
        getInstance().removeAllChildUI();
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onInitialize() {
        // Pads the top by the status bar height so the content starts below the status bar.
        ViewFinder.$(this.container).setPadding(0, MiSoundActivity.STATUS_BAR_HEIGHT, 0, 0);
        this.addedAudios.clear();
        this.fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
        // Shrinks from 2.5 times size to normal size around the view's centre (0.5, 0.5 of its own
        // size); with the fade from transparent this makes the badge pop in.
        this.scaleAnimation = new ScaleAnimation(2.5f, 1.0f, 2.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // true makes both child animations share the set's interpolator; the 500 ms duration set
        // on the set applies to both of them.
        this.animationSet = new AnimationSet(true);
        this.animationSet.setDuration(500);
        this.animationSet.addAnimation(this.fadeAnimation);
        this.animationSet.addAnimation(this.scaleAnimation);
        DecelerateInterpolator interpolator = new DecelerateInterpolator();
        this.animationSet.setInterpolator(interpolator);
        ViewFinder.$(this.container, R.id.btn_cancel).setOnClickListener(new BackClickListener(this));
        ViewFinder.$(this.container, R.id.btn_add).setOnClickListener(new AddToPlaylistClickListener(this));
        // Starts with nothing picked: add button disabled and badge hidden, the same state
        // removeAudio returns to when the list empties.
        ViewFinder.$(this.container, R.id.btn_add).setEnabled(false);
        ViewFinder.$(this.container, R.id.add_count).gone();
    }

    @Override
    public void onShow(boolean isChanged) {
    }

    /**
     * ArrayList.remove drops the first equal audio; an audio not in the list leaves the count
     * unchanged, but the animation still replays if other audios remain. Example: going from 1
     * pick to 0 disables the add button and hides the badge with no animation.
     */
    public void removeAudio(Audio audio) {
        // hide the previous animation
        ViewFinder.$(this.container, R.id.add_count).clearAnimation();

        // if audio is null, JUST UPDATE THE UI
        if (audio != null) {
            this.addedAudios.remove(audio);
        }

        if (this.addedAudios.size() <= 0) {
            // disable the add-music button
            ViewFinder.$(this.container, R.id.btn_add).setEnabled(false);

            // hide the added-count UI
            ViewFinder.$(this.container, R.id.add_count).gone();
        } else {
            // set the added-count UI
            ViewFinder.$(this.container, R.id.add_count).setText(String.valueOf(this.addedAudios.size()));

            // perform the animation
            if (this.animationSet != null) {
                ViewFinder.$(this.container, R.id.add_count).startAnimation(this.animationSet);
            }
        }
    }

    /**
     * Only stores the playlist; onFinalize sets it back to null.
     */
    public void setCurrentPlaylist(Playlist playlist) {
        this.currentPlaylist = playlist;
    }

    @Override
    public ViewGroup onCreateChildUIContainer() {
        // Child UIs go into the child_ui_container view of the inflated layout, so
        // onCreateContainer must already have run.
        return (ViewGroup) ViewFinder.$(this.container, R.id.child_ui_container).get();
    }

    @Override
    public ViewGroup onCreateContainer() {
        // Inflates the page layout with no parent, so the view is not attached to anything yet.
        return (ViewGroup) View.inflate(this.context, R.layout.mi_sound_main_app_add_music, null);
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        // Returns false, so this page consumes no key events.
        return false;
    }
}
