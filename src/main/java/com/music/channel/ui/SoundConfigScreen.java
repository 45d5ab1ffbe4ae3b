/*
 * Singleton page for the sound configuration flow: it inflates mi_sound_config_sound as its
 * container and uses that layout's child_ui_container for child pages, whose seven ids run from
 * "1" to "7". initInstance must be called before getInstance, which otherwise throws, and a
 * repeated call replaces the page. Every lifecycle hook is empty, and onKeyEvent returns false for
 * every key.
 */
package com.music.channel.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.music.channel.R;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.ViewFinder;

public class SoundConfigScreen extends BasePage {
    public static final String CHILD_ID_NO_WIFI_NETWORK = "1";
    public static final String CHILD_ID_DISCOVERY_AND_CONNECTION = "2";
    public static final String CHILD_ID_SOUND_WIZARD = "3";
    public static final String CHILD_ID_CONNECT_SUCCESS = "4";
    public static final String CHILD_ID_NOT_FOUND_SOUND_DEVICE = "5";
    public static final String CHILD_ID_RESET_SOUND_DEVICE_WIFI = "6";
    public static final String CHILD_ID_INPUT_WIFI_PASSWORD = "7";

    private static final String tag = SoundConfigScreen.class.getSimpleName();
    protected static SoundConfigScreen instance = null;
    
    public static SoundConfigScreen getInstance() {
        if (null == instance) {
            throw new RuntimeException(tag + ": Must called the initInstance() before to call getInstance().");
        }
        return instance;
    }

    public static void initInstance(Context context, boolean shouldLogTrace) {
        instance = new SoundConfigScreen(context, shouldLogTrace);
    }

    protected SoundConfigScreen(Context context, boolean shouldLogTrace) {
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
        return false;
    }

    @Override
    public void onShow(boolean isFirstUse) {}

    @Override
    public ViewGroup onCreateContainer() {
        // With a null parent, the inflated layout is returned unattached.
        return (ViewGroup)View.inflate(context, R.layout.mi_sound_config_sound, null);
    }

    @Override
    public ViewGroup onCreateChildUIContainer() {
        // Needs rootView to already hold the inflated layout, and assumes child_ui_container is a
        // ViewGroup.
        return (ViewGroup)ViewFinder.$(rootView, R.id.child_ui_container).get();
    }
}
