/*
 * Factory-reset screen, kept as one static instance built by initInstance and returned by
 * getInstance. onInitialize wires the back and reset buttons, and each onShow asks MiSoundManager
 * for the device name through SoundNameCallback. The resetting flag is set by
 * ResetConfirmClickListener and cleared by ResetDialogHideListener. While it is set, neither the
 * back button nor the back key leaves the page.
 */
package com.music.channel.upgrade;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.music.channel.MiSoundActivity;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.ViewQuery;

public class HardwareResetPage extends BasePage {
    private static final String TAG = HardwareResetPage.class.getSimpleName();

    protected static HardwareResetPage instance = null;

    protected HardwareResetPage(Context context, boolean gluUIenabled) {
        super(context, gluUIenabled);
    }

    public static HardwareResetPage getInstance() {
        if (instance == null) {
            throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
        }

        return instance;
    }

    public static void initInstance(Context context, boolean gluUIenabled) {
        instance = new HardwareResetPage(context, gluUIenabled);
    }

    @Override
    public void onInitialize() {
        ViewQuery.$(rootView).setPadding(0, MiSoundActivity.STATUS_BAR_HEIGHT, 0, 0);

        ViewQuery.$(rootView, R.id.btn_back).setOnClickListener(new ResetBackClickListener(this));
        ViewQuery.$(rootView, R.id.btn_reset_factory).setOnClickListener(new ResetClickListener(this));
    }

    @Override
    public void onShow(boolean doAnim) {
        // The name is queried on every show, not once in onInitialize; SoundNameCallback receives
        // the reply.
        MiSoundManager.getInstance().getSoundDeviceName(new SoundNameCallback(this));
    }

    @Override
    public void onHide() {
      
    }

    @Override
    public ViewGroup onCreateContainer() {
        return (ViewGroup)View.inflate(context, R.layout.mi_sound_main_app_setting_hardware_reset_factory, null);
    }

    @Override
    public ViewGroup onCreateChildUIContainer() {
        return null;
    }

    @Override
    public void onFinalize() {
       
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        boolean handled = false;

        // The back key is consumed even while resetting; during a reset it is swallowed instead of
        // leaving the page.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            handled = true;
            if (!resetting) {
                MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_SETTING, true, R.anim.push_left_in, R.anim.push_right_out);
            }
        }

        return handled;
    }

    /**
     * True from the reset confirmation until the dialog hide listener clears it; it is
     * package-visible so the reset listeners can read and set it.
     */
    boolean resetting = false;
}
