/*
 * Holds a shared, reusable dialog page whose title, icon, message and two buttons are filled in by
 * set. When a button text is given without a listener, a handler that only hides the menu layer is
 * attached instead. The back key hides the menu layer and then calls the hide listener if one was
 * registered. initInstance must run before getInstance, and onInitialize before set, since set
 * reads views under rootView.
 */
package com.music.channel.menu;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.music.channel.R;
import com.music.channel.ui.MenuScreen;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.ViewFinder;

public class DialogMenu extends BasePage {

    private static final String tag = DialogMenu.class.getSimpleName();
    /**
     * The single page object; initInstance replaces it, getInstance throws until it has been
     * created.
     */
    protected static DialogMenu instance = null;
    /**
     * Only called on the back-key path; button clicks do not call it.
     */
    private OnHideListener hideListener = null;

    protected DialogMenu(Context context, boolean hasback) {
        super(context, hasback);
    }

    public static DialogMenu getInstance() {
        if (null == instance) {
            throw new RuntimeException(tag + ": Must called the initInstance() before to call getInstance().");
        }
        return instance;
    }

    public static void initInstance(Context context, boolean hasback) {
        instance = new DialogMenu(context, hasback);
    }

    @Override
    public void onInitialize() {
        // 阻断点击事件在弹出窗背景上的传递
        ViewFinder.$(rootView).setOnClickListener(new DialogEmptyClickListener(this));
    }

    @Override
    public void onShow(boolean flush) {
    }

    @Override
    public void onHide() {
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        boolean result;
        // Back hides the layer first and then notifies the listener; the key is consumed (true).
        // Other keys return false.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            MenuScreen.getInstance().hideMenuLayer();
            if (null != hideListener) {
                hideListener.onHide();
            }
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public ViewGroup onCreateContainer() {
        return (ViewGroup) View.inflate(context, R.layout.menu_4_dialog, null);
    }

    @Override
    public void onFinalize() {
    }

    @Override
    public ViewGroup onCreateChildUIContainer() {
        return null;
    }

    /**
     * Each null text, or an icon id of 0 or less, skips that element. Nothing here hides or clears
     * an element, so a skipped one keeps whatever an earlier call or the layout left it.
     */
    public void set(String title, int iconDrawableResID, String message, String confirmBtnText, View.OnClickListener confirmListener,
            String cancelBtnText, View.OnClickListener cancelBtnListener) {
        if (null != title) {
            ViewFinder.$(rootView, R.id.title).setText(title);
        }
        if (iconDrawableResID > 0) {
            ViewFinder.$(rootView, R.id.icon).show();
            ViewFinder.$(rootView, R.id.icon).setImageResource(iconDrawableResID);
        }
        if (null != message) {
            ViewFinder.$(rootView, R.id.message).show();
            ViewFinder.$(rootView, R.id.message).setText(message);
        }

        if (null != confirmBtnText) {
            ViewFinder.$(rootView, R.id.btn_confirm).show();
            ViewFinder.$(rootView, R.id.btn_confirm).setText(confirmBtnText);
            // A null listener with a non-null button text gives a button that only hides the menu
            // layer.
            if (null != confirmListener) {
                ViewFinder.$(rootView, R.id.btn_confirm).setOnClickListener(confirmListener);
            } else {
                ViewFinder.$(rootView, R.id.btn_confirm).setOnClickListener(new DialogConfirmHideClickListener(this));
            }
        }

        if (null != cancelBtnText) {
            ViewFinder.$(rootView, R.id.btn_cancel).show();
            ViewFinder.$(rootView, R.id.btn_cancel).setText(cancelBtnText);
            if (null != cancelBtnListener) {
                ViewFinder.$(rootView, R.id.btn_cancel).setOnClickListener(cancelBtnListener);
            } else {
                ViewFinder.$(rootView, R.id.btn_cancel).setOnClickListener(new DialogCancelHideClickListener(this));
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null turns off the back-key notification.
     */
    public void setOnDialogHideListener(OnHideListener listener) {
        hideListener = listener;
    }

    /**
     * Callback run after the back key has hidden the dialog.
     */
    public interface OnHideListener {
        public void onHide();
    }


}
