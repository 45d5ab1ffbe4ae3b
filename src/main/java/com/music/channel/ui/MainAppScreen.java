/*
 * Singleton page for the main app area: it inflates the mi_sound_main_app layout as its container
 * and gives back that layout's child_ui_container as the place for child pages. initInstance must
 * run before getInstance, which otherwise throws. Each initInstance call builds a new page and
 * replaces the previous one. Every lifecycle hook is empty, and onKeyEvent reports every key as
 * unhandled.
 */
package com.music.channel.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.music.channel.R;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.ViewFinder;

public class MainAppScreen extends BasePage {
    /**
     * The child ids run from "1" to "22" with no gaps. MenuScreen, RootScreen and
     * SoundConfigScreen reuse some of these same strings, so an id only has meaning together with
     * its page.
     */
    public static final String CHILD_ID_MAIN_PAGE = "1";
    public static final String CHILD_ID_EDIT_CHANNEL_LIST = "2";
    public static final String CHILD_ID_EDIT_MUSIC_LIST_4_CHANEL = "3";
    public static final String CHILD_ID_PLAYER = "4";
    public static final String CHILD_ID_ADD_MUSIC = "5";
    public static final String CHILD_ID_SUBSCRIBE_CHANNEL = "6";
    /**
     * 设置
     */
    public static final String CHILD_ID_SETTING = "7";
    public static final String CHILD_ID_ALARM_CLOCK = "8";
    public static final String CHILD_ID_VOICE_VOLUME = "9";
    public static final String CHILD_ID_SOUND_DEVICE_MANAGE = "10";
    public static final String CHILD_ID_UPGRADE_HELPER = "11";
    public static final String CHILD_ID_HARDWARE_RESET_FACTORY = "12";
    public static final String CHILD_ID_ABOUT = "13";
    public static final String CHILD_ID_FEEDBACK = "14";
    public static final String CHILD_ID_SOFTWARE_UPGRADE = "15";
    public static final String CHILD_ID_HARDWARE_UPGRADE = "16";
    public static final String CHILD_ID_HARDWARE_UPGRADE_PROGRESS = "17";
    public static final String CHILD_ID_HARDWARE_UPGRADE_SUCCESS = "18";
    public static final String CHILD_ID_UPGRADE_LOG = "19";
    public static final String CHILD_ID_ALARM_EDITOR = "20";
    public static final String CHILD_ID_ALARM_SELECT_CHANNEL = "21";
    public static final String CHILD_ID_ALARM_SELECT_RING = "22";

    private static final String tag = MainAppScreen.class.getSimpleName();
    /**
     * Holds the page built by the latest initInstance call and stays null until then.
     */
    protected static MainAppScreen instance = null;
    
    public static MainAppScreen getInstance() {
        // Throws a RuntimeException instead of returning null, so a missing initInstance call
        // fails at the first access.
        if (null == instance) {
            throw new RuntimeException(tag + ": Must called the initInstance() before to call getInstance().");
        }
        return instance;
    }

    public static void initInstance(Context context, boolean shouldLogTrace) {
        // A second call replaces the instance, and callers that kept the old reference go on using
        // a different page.
        instance = new MainAppScreen(context, shouldLogTrace);
    }

    /**
     * Protected, so pages are created through initInstance or a subclass. Both arguments go
     * straight to BasePage.
     */
    protected MainAppScreen(Context context, boolean shouldLogTrace) {
        super(context, shouldLogTrace);
    }

    @Override
    public void onInitialize() {}
    
    @Override
    public void onFinalize() {}

    @Override
    public void onHide() {}
    
    @Override
    public boolean onKeyEvent(KeyEvent event) {
        // Returning false leaves every key, including back, unhandled by this page.
        return false;
    }

    @Override
    public void onShow(boolean isFirstUse) {}

    @Override
    public ViewGroup onCreateContainer() {
        // With a null parent, View.inflate returns the layout's root view without attaching it
        // anywhere.
        return (ViewGroup)View.inflate(context, R.layout.mi_sound_main_app, null);
    }

    @Override
    public ViewGroup onCreateChildUIContainer() {
        // Looks up child_ui_container inside rootView, so rootView must already hold the inflated
        // layout. The cast assumes that view is a ViewGroup.
        return (ViewGroup)ViewFinder.$(rootView, R.id.child_ui_container).get();
    }

}
