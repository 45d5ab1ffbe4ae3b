/*
 * Holds a shared confirm-or-cancel prompt page for list editing. onInitialize wires cancel,
 * confirm and a no-op background handler, and saves the layout's title text. Callers then set an
 * EditType, which the confirm handler reads later to pick which page saves its edit result.
 * initInstance must precede getInstance.
 */
package com.music.channel.menu;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.music.channel.R;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.ViewFinder;

public class EditPromptMenu extends BasePage {

    /**
     * Source of the edit; UNKNOWN is the starting value and makes confirm only hide the menu.
     */
    public enum EditType {
        UNKNOWN,
        FROM_EDIT_TYPE_CHANNEL_LIST,
        FROM_EDIT_TYPE_MUSIC_LIST_IN_CHANNEL
    }

    private static final String tag = EditPromptMenu.class.getSimpleName();
    protected static EditPromptMenu instance = null;
    /**
     * Package-visible so EditPromptConfirmClickListener can read it; keeps its value between
     * showings until setEditType changes it.
     */
    EditType editType = EditType.UNKNOWN;
    /**
     * Title text captured from the inflated layout, used by setEditType to undo a changed title.
     */
    private CharSequence defaultTitle;

    protected EditPromptMenu(Context context, boolean hasback) {
        super(context, hasback);
    }

    public static EditPromptMenu getInstance() {
        if (null == instance) {
            throw new RuntimeException(tag + ": Must called the initInstance() before to call getInstance().");
        }
        return instance;
    }

    public static void initInstance(Context context, boolean hasback) {
        instance = new EditPromptMenu(context, hasback);
    }


    @Override
    public void onInitialize() {
        // 阻断点击事件在弹出窗背景上的传递
        ViewFinder.$(rootView).setOnClickListener(new EditPromptEmptyClickListener(this));
        ViewFinder.$(rootView, R.id.btn_cancel).setOnClickListener(new EditPromptCancelClickListener(this));
        ViewFinder.$(rootView, R.id.btn_confirm).setOnClickListener(new EditPromptConfirmClickListener(this));
        // Captured here, so setEditType must not be called before onInitialize, or the restore
        // sets a null title.
        defaultTitle = ViewFinder.$(rootView, R.id.title).getText();
    }

    @Override
    public void onShow(boolean flush) {
    }

    @Override
    public void onHide() {
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        // The back key is not consumed by this page.
        return false;
    }

    @Override
    public ViewGroup onCreateContainer() {
        return (ViewGroup) View.inflate(context, R.layout.menu_4_edit_prompt, null);
    }

    @Override
    public void onFinalize() {
    }

    @Override
    public ViewGroup onCreateChildUIContainer() {
        return null;
    }

    /**
     * Only the music-list type changes the title; other types restore the title from the layout,
     * so text left from an earlier call on this shared menu is not kept.
     */
    public void setEditType(EditType editType) {
        this.editType = editType;
        if (this.editType == EditType.FROM_EDIT_TYPE_MUSIC_LIST_IN_CHANNEL){
            ViewFinder.$(rootView, R.id.title).setText(context.getString(R.string.sure_to_delete));
        } else {
            ViewFinder.$(rootView, R.id.title).setText(defaultTitle);
        }
    }


}
