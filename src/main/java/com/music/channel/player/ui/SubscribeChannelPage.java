/*
 * Page, kept as one instance made by initInstance, that collects radios the user picks to
 * subscribe to and holds child screens for browsing and searching radios. addRadio and removeRadio
 * keep the subscribed list, the count badge and the subscribe button in step: the button is
 * enabled and the badge shows only while the list is not empty. Both need onInitialize to have run
 * first, since it builds the badge animation and sets the button and badge to their empty state.
 * The page consumes no keys, and onFinalize clears the selection and removes every child screen.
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
import com.music.channel.data.AlbumOrRadio;
import com.music.channel.radio.search.RadioDetailPanel;
import com.music.channel.radio.search.RadioListPage;
import com.music.channel.radio.search.RadioSearchView;
import com.music.channel.radio.search.SearchResultPage;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;

public class SubscribeChannelPage extends BasePage {
    /**
     * String ids for the child screens this page hosts in its child container.
     */
    public static final String CHILD_ID_CATEGORY_4_RADIO = "3";
    public static final String CHILD_ID_RADIO_DETAIL_4_RADIO = "5";
    public static final String CHILD_ID_RADIO_LIST_4_RADIO = "4";
    public static final String CHILD_ID_RADIO_SERVICE = "1";
    public static final String CHILD_ID_SEARCHED_RADIO_LIST = "7";
    public static final String CHILD_ID_SEARCH_RADIO = "6";
    public static final String CHILD_ID_TOP_CATEGORY_4_RADIO = "2";
    private static final String TAG = SubscribeChannelPage.class.getSimpleName();
    protected static SubscribeChannelPage instance = null;
    /**
     * Live selection, handed out as is by getSubscribedRadios, so changes made by callers change
     * the page's list.
     */
    ArrayList<AlbumOrRadio> subscribedRadios = new ArrayList<>();
    private AlphaAnimation alphaAnimation = null;
    private ScaleAnimation scaleAnimation = null;
    private AnimationSet animationSet = null;
    /**
     * The flags isCancelling and isSubscribing start false and are not changed by the code of this
     * page.
     */
    boolean isCancelling = false;
    boolean isSubscribing = false;

    protected SubscribeChannelPage(Context context, boolean watchDownloadHistory) {
        super(context, watchDownloadHistory);
    }

    public static SubscribeChannelPage getInstance() {
        if (instance != null) {
            return instance;
        }
        throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
    }

    public static void initInstance(Context context, boolean watchDownloadHistory) {
        instance = new SubscribeChannelPage(context, watchDownloadHistory);
    }

    public void addRadio(AlbumOrRadio radio) {
        // Stopping the running animation first lets the badge animation restart on each quick add.
        ViewFinder.$(this.rootView, R.id.subscribe_count).clearAnimation();
        if (radio != null) {
            // ArrayList.add does not check for duplicates, so adding the same radio twice counts
            // it twice.
            this.subscribedRadios.add(radio);
        }
        // The button is enabled and the badge shown even when the radio is null, and the badge
        // then shows the current count.
        ViewFinder.$(this.rootView, R.id.btn_subscribe).setEnabled(true);
        ViewFinder.$(this.rootView, R.id.subscribe_count).show();
        ViewFinder.$(this.rootView, R.id.subscribe_count).setText(String.valueOf(this.subscribedRadios.size()));
        ViewFinder.$(this.rootView, R.id.subscribe_count).startAnimation(this.animationSet);
    }

    /**
     * Returns the page's own list, not a copy.
     */
    public ArrayList<AlbumOrRadio> getSubscribedRadios() {
        return this.subscribedRadios;
    }

    /**
     * Tells the radio detail, radio list, radio search and search result views to redraw, so their
     * entries match the current selection.
     */
    public void notifyAllRadioListUpdateUI() {
        RadioDetailPanel.getInstance().notifyMusicListUpdate();
        RadioListPage.getInstance().notifyRadioListUpdate();
        RadioSearchView.getInstance().notifyRadioListUpdate();
        SearchResultPage.getInstance().notifyItemListUpdate();
    }

    @Override
    public ViewGroup onCreateChildUIContainer() {
        // Child screens are placed inside the layout's child_ui_container.
        return (ViewGroup) ViewFinder.$(this.rootView, R.id.child_ui_container).get();
    }

    @Override
    public ViewGroup onCreateContainer() {
        return (ViewGroup) View.inflate(this.context, R.layout.mi_sound_main_app_subscribe_channel, null);
    }

    @Override
    public void onFinalize() {
        this.subscribedRadios.clear();
        // The selection is cleared before the child screens are removed.
        getInstance().removeAllChildUI();
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onInitialize() {
        ViewFinder.$(this.rootView).setPadding(0, MiSoundActivity.STATUS_BAR_HEIGHT, 0, 0);
        this.subscribedRadios.clear();
        this.alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        // The badge grows from 2.5 times its size back to normal, scaled about its center, while
        // it fades in.
        this.scaleAnimation = new ScaleAnimation(2.5f, 1.0f, 2.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        this.animationSet = new AnimationSet(true);
        // With a true share-interpolator flag, both parts run together for 500 ms and slow down
        // toward the end.
        this.animationSet.setDuration(500);
        this.animationSet.addAnimation(this.alphaAnimation);
        this.animationSet.addAnimation(this.scaleAnimation);
        this.animationSet.setInterpolator(new DecelerateInterpolator());
        ViewFinder.$(this.rootView, R.id.btn_cancel).setOnClickListener(new SubscribeChannelBackClickListener(this));
        ViewFinder.$(this.rootView, R.id.btn_subscribe).setOnClickListener(new CreateChannelsClickListener(this));
        // The button stays disabled and the badge hidden until the first addRadio.
        ViewFinder.$(this.rootView, R.id.btn_subscribe).setEnabled(false);
        ViewFinder.$(this.rootView, R.id.subscribe_count).gone();
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        // Returning false leaves every key event unhandled by this page.
        return false;
    }

    @Override
    public void onShow(boolean isReenter) {
    }

    public void removeRadio(AlbumOrRadio radio) {
        ViewFinder.$(this.rootView, R.id.subscribe_count).clearAnimation();
        if (radio != null) {
            // ArrayList.remove drops only the first entry that equals the radio, so a radio added
            // twice needs two removals.
            this.subscribedRadios.remove(radio);
        }
        // When the last radio goes, for example one radio removed down to zero, the button is
        // disabled and the badge is hidden with no animation.
        if (this.subscribedRadios.size() <= 0) {
            ViewFinder.$(this.rootView, R.id.btn_subscribe).setEnabled(false);
            ViewFinder.$(this.rootView, R.id.subscribe_count).gone();
            return;
        }
        // Otherwise the badge shows the new count and plays the same animation as an add.
        ViewFinder.$(this.rootView, R.id.subscribe_count).setText(String.valueOf(this.subscribedRadios.size()));
        ViewFinder.$(this.rootView, R.id.subscribe_count).startAnimation(this.animationSet);
    }
}
