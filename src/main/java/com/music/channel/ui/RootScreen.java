/*
 * Singleton top-level page whose container is the activity's main container. Inside it,
 * child_ui_container holds child pages and menu_layer_container is handed to MenuScreen. It keeps
 * the selected SoundDevice and offers a shared progress spinner and toast. Each spinner or toast
 * change is wrapped in a Show or Hide task object and passed to run, and the toast tasks schedule
 * their own hide. The back key is consumed only to dismiss a visible progress bar.
 */
package com.music.channel.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.data.aidl.SoundDevice;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.ViewFinder;

/**
 * 根页面
 */
public class RootScreen extends BasePage {
    /**
     * The values "1" and "2" also serve as ids on the other pages.
     */
    public static final String CHILD_ID_MAIN_APP = "1";
    public static final String CHILD_ID_CONFIG_SOUND = "2";
    
    private static final String tag = RootScreen.class.getSimpleName();
    protected static RootScreen instance = null;
    /**
     * Selected device shared through the getter and setter. It is null until set, and setting null
     * clears it.
     */
    private SoundDevice currentSoundDevice = null;
    
    /**
     * 获得 RootScreen 的实例
     */
    public static RootScreen getInstance() {
        if (null == instance) {
            // Throws instead of returning null before initInstance has run.
            throw new RuntimeException(tag + ": Must called the initInstance() before to call getInstance().");
        }
        return instance;
    }

    public static void initInstance(Context context, boolean shouldLogTrace) {
        // A repeated call replaces the instance that MenuScreen and the other callers of
        // getInstance reach.
        instance = new RootScreen(context, shouldLogTrace);
    }

    protected RootScreen(Context context, boolean shouldLogTrace) {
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
        int code = event.getKeyCode();
        if (code == KeyEvent.KEYCODE_BACK) {
            // Back is consumed only while the progress bar is shown; otherwise this returns false.
            if (ViewFinder.$(rootView, R.id.proress_bar).isShown()) {
                // Dismisses through the same task path as any other hide request.
                hideProgressBar();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onShow(boolean isFirstUse) {}

    @Override
    public ViewGroup onCreateContainer() {
        // The cast requires the context passed to initInstance to be a MiSoundActivity; any other
        // Context throws ClassCastException here.
        return ((MiSoundActivity)context).getMainContainor();
    }

    @Override
    public ViewGroup onCreateChildUIContainer() {
        return (ViewGroup)ViewFinder.$(rootView, R.id.child_ui_container).get();
    }

    /**
     * 获得菜单容器层
     */
    public ViewGroup getMenuLayer() {
        // Looks the view up again on each call; MenuScreen uses the result as its container.
        return (ViewGroup)ViewFinder.$(rootView, R.id.menu_layer_container).get();
    }

    public SoundDevice getCurrentSoundDevice() {
        return currentSoundDevice;
    }

    public void setCurrentSoundDevice(SoundDevice currentSoundDevice) {
        this.currentSoundDevice = currentSoundDevice;
    }
    
    /**
     * 显示加载圆点
     */
    public void showProgressBar() {
        // The null checks live inside the task, so they apply when the task runs, not when this is
        // called.
        run(new ShowProgressTask(this));
    }
    
    /**
     * 隐藏加载圆点
     */
    public void hideProgressBar() {
        run(new HideProgressTask(this));
    }

    
    public void showToast(String msg, boolean isError) {
        // The text variant skips the context check, while the resource variant also needs context
        // to resolve resId.
        run(new ShowTextToastTask(this, msg, isError));
    }

    public void showToast(int resId, boolean isError) {
        run(new ShowResToastTask(this, resId, isError));
    }


}
