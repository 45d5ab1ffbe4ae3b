/*
 * Singleton page that drives the menu layer owned by RootScreen: it takes RootScreen's
 * menu_layer_container as its container and uses that same view as the parent for its child pages.
 * showMenuLayer and hideMenuLayer each remove all child pages first and then switch the layer's
 * visibility. A click on the layer and the back key both close it. RootScreen.initInstance has to
 * run before this page builds its container, because onCreateContainer calls
 * RootScreen.getInstance.
 */
package com.music.channel.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.music.channel.utils.BasePage;
import com.music.channel.utils.ViewFinder;

public class MenuScreen extends BasePage{

    /**
     * Menu child ids start at "0", unlike those of the other pages, and run without gaps up to
     * "14".
     */
    public static final String CHILD_ID_MENU_FOR_EMPTY = "0";
    public static final String CHILD_ID_MENU_FOR_EDIT_PROMPT = "1";
    public static final String CHILD_ID_MENU_FOR_SHOW_MUSIC_COUNT = "2";
    public static final String CHILD_ID_MENU_FOR_SHOW_CHANNEL_COUNT = "3";
    public static final String CHILD_ID_MENU_FOR_RENAME_CHANNEL_NAME = "4";
    public static final String CHILD_ID_MENU_FOR_DELETE_DIALOG = "5";
    public static final String CHILD_ID_MENU_FOR_RENMAE_SOUND_DEVICE = "6";
    public static final String CHILD_ID_MENU_FOR_SOUND_DEVICE_LIST = "7";
    public static final String CHILD_ID_MENU_FOR_DELAY_CLOSE = "8";
    public static final String CHILD_ID_MENU_FOR_DIALOG = "9";
    public static final String CHILD_ID_MENU_FOR_DELAY_CONNECT = "10";
    public static final String CHILD_ID_MENU_FOR_ALARM_REPEAT = "11";
    public static final String CHILD_ID_MENU_FOR_WEEK_SELECTOR = "12";
    public static final String CHILD_ID_MENU_FOR_WIFI_SELECTOR= "13";
    public static final String CHILD_ID_MENU_FOR_CONNECTION_LOST= "14";
    
    private static final String tag = MenuScreen.class.getSimpleName();

    protected static MenuScreen instance = null;
    
    public static MenuScreen getInstance() {
        // Throws instead of returning null when initInstance has not run yet.
        if (null == instance) {
            throw new RuntimeException(tag + ": Must called the initInstance() before to call getInstance().");
        }
        return instance;
    }

    public static void initInstance(Context context, boolean shouldLogTrace) {
        // A repeated call replaces the instance that getInstance returns.
        instance = new MenuScreen(context, shouldLogTrace);
    }

    protected MenuScreen(Context context, boolean shouldLogTrace) {
        super(context, shouldLogTrace);
    }

    @Override
    public void onInitialize() {
        // The listener sits on the layer root, so a tap that reaches the layer and is not consumed
        // by a child view closes the menu.
        ViewFinder.$(rootView).setOnClickListener(new MenuCloseListener(this));
    }
    
    @Override
    public void onFinalize() {}

    @Override
    public void onHide() {}
    
    @Override
    public boolean onKeyEvent(KeyEvent event) {
        int code = event.getKeyCode();
        if (code == KeyEvent.KEYCODE_BACK) {
            // Goes through getInstance rather than this, so it closes the current singleton's
            // layer, which is a different object if initInstance ran again.
            getInstance().hideMenuLayer();
            // Back counts as handled once the menu closes; every other key returns false.
            return true;
        }
        return false;
    }

    @Override
    public void onShow(boolean isFirstUse) {}

    @Override
    public ViewGroup onCreateContainer() {
        // Reuses a view owned by RootScreen instead of inflating one, so both pages share the menu
        // layer. This throws if RootScreen.initInstance has not run.
        return RootScreen.getInstance().getMenuLayer();
    }
    
    @Override
    public ViewGroup onCreateChildUIContainer() {
        // The container also serves as the child container, so child pages go straight into the
        // menu layer.
        return rootView;
    }

    public void showMenuLayer() {
        // Clearing children before showing means a reopened menu starts empty instead of stacking
        // on the previous menu's content.
        removeAllChildUI();
        getContainer().setVisibility(View.VISIBLE);
    }
    
    public void hideMenuLayer() {
        // Children are cleared on hide too, so nothing from a closed menu is left for the next
        // show.
        removeAllChildUI();
        getContainer().setVisibility(View.GONE);
    }
}
