/*
 * Holds the reset-Wi-Fi step of the device setup flow. The caller that switches here sets
 * backTarget, and the back key uses it to pick where to go: the discovery step, the not-found
 * page, or the main app on the root screen. The target stays on the single page object until set
 * again. Next goes forward to the Wi-Fi password step.
 */
package com.music.channel.wifisetup;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.music.channel.R;
import com.music.channel.ui.RootScreen;
import com.music.channel.ui.SoundConfigScreen;
import com.music.channel.utils.ViewFinder;
import com.music.channel.utils.BasePage;

public class ResetSoundDeviceWifiUI extends BasePage {

    /**
     * Back destinations; BACK_TO_UNKNOWN is the starting value and leads nowhere.
     */
    public enum BackTarget {
        BACK_TO_UNKNOWN,
        BACK_TO_DISCOVERY_AND_CONNECTION,
        BACK_TO_NOT_FOUND_SOUND_DEVICE,
        BACK_TO_MAIN_APP
    }

    private static final String tag = ResetSoundDeviceWifiUI.class.getSimpleName();
    protected static ResetSoundDeviceWifiUI instance = null;
    private BackTarget backTarget = BackTarget.BACK_TO_UNKNOWN;

    protected ResetSoundDeviceWifiUI(Context context, boolean hasback) {
        super(context, hasback);
    }

    public static ResetSoundDeviceWifiUI getInstance() {
        if (null == instance) {
            throw new RuntimeException(tag + ": Must called the initInstance() before to call getInstance().");
        }
        return instance;
    }

    public static void initInstance(Context context, boolean hasback) {
        instance = new ResetSoundDeviceWifiUI(context, hasback);
    }

    @Override
    public void onInitialize() {
        ViewFinder.$(rootView, R.id.btn_next).setOnClickListener(new NextClickListener(this));
    }

    @Override
    public void onShow(boolean flush) {
    }

    @Override
    public void onHide() {
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        // Back is always consumed, even with BACK_TO_UNKNOWN, where no screen change happens; only
        // other keys return false.
        boolean result = true;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (backTarget == BackTarget.BACK_TO_DISCOVERY_AND_CONNECTION) {
                // Each back switch passes the same push-left-in and push-right-out animations.
                SoundConfigScreen.getInstance().switchChildUI(SoundConfigScreen.CHILD_ID_DISCOVERY_AND_CONNECTION, true, R.anim.push_left_in, R.anim.push_right_out);
            } else if (backTarget == BackTarget.BACK_TO_NOT_FOUND_SOUND_DEVICE) {
                SoundConfigScreen.getInstance().switchChildUI(SoundConfigScreen.CHILD_ID_NOT_FOUND_SOUND_DEVICE, true, R.anim.push_left_in, R.anim.push_right_out);
            } else if (backTarget == BackTarget.BACK_TO_MAIN_APP) {
                RootScreen.getInstance().switchChildUI(RootScreen.CHILD_ID_MAIN_APP, true, R.anim.push_left_in, R.anim.push_right_out);
            }
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public ViewGroup onCreateContainer() {
        return (ViewGroup) View.inflate(context, R.layout.mi_sound_config_sound_reset_sound_device_wifi, null);
    }

    @Override
    public void onFinalize() {
    }

    @Override
    public ViewGroup onCreateChildUIContainer() {
        return null;
    }

    /**
     * Callers set this right after switching to this step.
     */
    public void setBackTarget(BackTarget target) {
        backTarget = target;
    }


}
