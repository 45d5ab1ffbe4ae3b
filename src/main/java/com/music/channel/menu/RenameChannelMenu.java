/*
 * Holds a shared page for renaming a channel. onInitialize wires cancel and confirm handlers, a
 * no-op background handler, and the name field's text watcher and editor-action listener.
 * setPlaylist stores the playlist that the confirm handler and its callback later read and change,
 * puts its path into the field with the cursor at the end, focuses it and shows the keyboard.
 * onInitialize must run before setPlaylist, which reads views under rootView.
 */
package com.music.channel.menu;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.music.channel.R;
import com.music.channel.data.Playlist;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.MiuiFontEditText;
import com.music.channel.utils.ViewFinder;

public class RenameChannelMenu extends BasePage {

    private static final String tag = RenameChannelMenu.class.getSimpleName();
    protected static RenameChannelMenu instance = null;
    /**
     * Shared with RenameChannelConfirmClickListener and RenameChannelCallback, which read and
     * write its path, title and createTime.
     */
    Playlist playlist = null;
    /**
     * Set in onInitialize; it is the same view that setPlaylist and the confirm handler find by
     * R.id.new_channel_name.
     */
    MiuiFontEditText nameEditText = null;

    protected RenameChannelMenu(Context context, boolean hasback) {
        super(context, hasback);
    }

    public static RenameChannelMenu getInstance() {
        if (null == instance) {
            throw new RuntimeException(tag + ": Must called the initInstance() before to call getInstance().");
        }
        return instance;
    }

    public static void initInstance(Context context, boolean hasback) {
        instance = new RenameChannelMenu(context, hasback);
    }

    @Override
    public void onInitialize() {
        // 阻断点击事件在弹出窗背景上的传递
        ViewFinder.$(rootView).setOnClickListener(new RenameChannelEmptyClickListener(this));
        // 取消
        ViewFinder.$(rootView, R.id.btn_cancel).setOnClickListener(new RenameChannelCancelClickListener(this));
        // 确认
        ViewFinder.$(rootView, R.id.btn_confirm).setOnClickListener(new RenameChannelConfirmClickListener(this));

        // EmojiFilterWatcher and ConfirmOnDoneListener are both attached to the name field and
        // receive this page.
        this.nameEditText = ViewFinder.$(rootView, R.id.new_channel_name).get();
        this.nameEditText.addTextChangedListener(new EmojiFilterWatcher(this));
        this.nameEditText.setOnEditorActionListener(new ConfirmOnDoneListener(this));
    }

    @Override
    public void onShow(boolean flush) {
    }

    @Override
    public void onHide() {
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        return false;
    }

    @Override
    public ViewGroup onCreateContainer() {
        return (ViewGroup) View.inflate(context, R.layout.menu_4_rename_channel_name, null);
    }

    @Override
    public void onFinalize() {
    }

    @Override
    public ViewGroup onCreateChildUIContainer() {
        return null;
    }

    /**
     * The playlist is stored even when null or without a path; the field is only filled when both
     * are present.
     */
    public void setPlaylist(Playlist playlist) {
        this.playlist = playlist;

        if (null != this.playlist && null != this.playlist.path) {
            EditText edittext = ViewFinder.$(rootView, R.id.new_channel_name).get();
            if (null != edittext) {
                // Cuts the path itself, not just the shown text: a 40-character path becomes its
                // first 32 characters and stays that way on the playlist.
                if (null != this.playlist.path && this.playlist.path.length() > 32) {
                    this.playlist.path = this.playlist.path.substring(0, 32);
                }
                // Any exception thrown by setText is caught and ignored, so focus and the keyboard
                // still follow.
                try {
                    edittext.setText(this.playlist.path);
                } catch (Exception e) {
                    // nothing to do
                }
                // Cursor goes after the last character; length is taken from the cut path, so it
                // is at most 32.
                int pos = this.playlist.path.length();
                edittext.setSelection(pos, pos);
                edittext.requestFocus();
                InputMethodManager imm = (InputMethodManager) edittext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_FORCED opens the keyboard at once since the field has just taken focus.
                imm.showSoftInput(edittext, InputMethodManager.SHOW_FORCED);
            }
        }
    }


}
