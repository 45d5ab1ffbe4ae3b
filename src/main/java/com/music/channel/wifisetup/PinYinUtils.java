/*
 * Holds a page, inflated from the sound-device-not-found layout, with four actions: reset Wi-Fi,
 * add a new device, retry discovery, and more help. onInitialize wires each to its listener, each
 * holding this page as owner. Two of the actions are text views drawn underlined. initInstance
 * must run before getInstance.
 */
package com.music.channel.wifisetup;

import android.content.Context;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;
import com.music.channel.utils.BasePage;

public class PinYinUtils extends BasePage {

    private static final String tag = PinYinUtils.class.getSimpleName();
    protected static PinYinUtils instance = null;

    protected PinYinUtils(Context context, boolean hasback) {
        super(context, hasback);
    }

    public static PinYinUtils getInstance() {
        if (null == instance) {
            throw new RuntimeException(tag + ": Must called the initInstance() before to call getInstance().");
        }
        return instance;
    }

    public static void initInstance(Context context, boolean hasback) {
        instance = new PinYinUtils(context, hasback);
    }

    @Override
    public void onInitialize() {
        TextView btnResetWifi = ViewFinder.$(rootView, R.id.btn_reset_wifi).get();
        // setFlags replaces every paint flag, so anti-aliasing is switched back on in the next
        // line.
        btnResetWifi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        btnResetWifi.getPaint().setAntiAlias(true);
        btnResetWifi.setOnClickListener(new ResetWifiClickListener(this));

        ViewFinder.$(rootView, R.id.btn_add_new_sound_device).setOnClickListener(new AddNewSoundDeviceClickListener(this));
        // Retry goes back to discovery and starts a new search.
        ViewFinder.$(rootView, R.id.btn_retry).setOnClickListener(new RetryClickListener(this));

        TextView btnMoreHelp = ViewFinder.$(rootView, R.id.btn_more_help).get();
        btnMoreHelp.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        btnMoreHelp.getPaint().setAntiAlias(true);
        btnMoreHelp.setOnClickListener(new MoreHelpClickListener(this));
    }

    @Override
    public void onShow(boolean flush) {
    }

    @Override
    public void onHide() {
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        // The back key is not consumed here.
        return false;
    }

    @Override
    public ViewGroup onCreateContainer() {
        return (ViewGroup) View.inflate(context, R.layout.mi_sound_config_sound_not_found_sound_device, null);
    }

    @Override
    public void onFinalize() {
    }

    @Override
    public ViewGroup onCreateChildUIContainer() {
        return null;
    }


}
