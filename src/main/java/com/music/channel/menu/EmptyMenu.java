/*
 * Holds a blank menu page inflated from its own layout, with no views wired and no keys handled.
 * Like the other pages here, getInstance throws until initInstance has created the single object.
 */
package com.music.channel.menu;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.music.channel.R;
import com.music.channel.utils.BasePage;

public class EmptyMenu extends BasePage {

    private static final String tag = EmptyMenu.class.getSimpleName();
    protected static EmptyMenu instance = null;

    protected EmptyMenu(Context context, boolean hasback) {
        super(context, hasback);
    }

    public static EmptyMenu getInstance() {
        if (null == instance) {
            throw new RuntimeException(tag + ": Must called the initInstance() before to call getInstance().");
        }
        return instance;
    }

    public static void initInstance(Context context, boolean hasback) {
        instance = new EmptyMenu(context, hasback);
    }

    @Override
    public void onInitialize() {
    }

    @Override
    public void onShow(boolean flush) {
    }

    @Override
    public void onHide() {
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        // Returns false for every key, so none is consumed here.
        return false;
    }

    @Override
    public ViewGroup onCreateContainer() {
        // All of the page's content comes from this layout.
        return (ViewGroup) View.inflate(context, R.layout.menu_4_empty, null);
    }

    @Override
    public void onFinalize() {
    }

    @Override
    public ViewGroup onCreateChildUIContainer() {
        return null;
    }
}
