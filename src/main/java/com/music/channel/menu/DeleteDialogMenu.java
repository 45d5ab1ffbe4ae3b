/*
 * Singleton confirm dialog for a delete action. A caller sets the prompt text and a
 * ConfirmListener with setDeleteType, which needs the container to exist. The background, cancel
 * and confirm views get click listeners built from this menu. The ConfirmListener is kept in a
 * package field those listeners can reach. Unlike the other menus here, it returns false for every
 * key. initInstance must run before getInstance.
 */
package com.music.channel.menu;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.music.channel.R;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.ViewFinder;

public class DeleteDialogMenu extends BasePage {
    private static final String TAG = DeleteDialogMenu.class.getSimpleName();
    
    public interface ConfirmListener {
        public abstract void onConfirm();
    }
    
    protected static DeleteDialogMenu instance = null;

    protected DeleteDialogMenu(Context context, boolean isTablet) {
        super(context, isTablet);
    }

    /**
     * Null until setDeleteType is called, and replaced on each call.
     */
    ConfirmListener listener = null;
    
    public static DeleteDialogMenu getInstance() {
        if(instance == null) {
            throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
        }
        
        return instance;
    }
    
    public static void initInstance(Context context, boolean isTablet) {
        instance = new DeleteDialogMenu(context, isTablet);
    }

    @Override
    public ViewGroup onCreateContainer() {
        return (ViewGroup) View.inflate(context, R.layout.menu_4_delete_dialog, null);
    }

    @Override
    public ViewGroup onCreateChildUIContainer() {
        return null;
    }

    @Override
    public void onInitialize() {
        ViewFinder.$(container).setOnClickListener(new OwnerClickListener(this));
        ViewFinder.$(container, R.id.btn_cancel).setOnClickListener(new HideMenuClickListener(this));
        ViewFinder.$(container, R.id.btn_confirm).setOnClickListener(new HideMenuConfirmClickListener(this));
}

    @Override
    public void onFinalize() {
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        // Returns false, so no key, back included, is consumed by this dialog.
        return false;
    }

    @Override
    public void onShow(boolean quickly) {
    }
    
    @Override
    public void onHide() {
    }
    
    public void setDeleteType(String title, ConfirmListener listener) {
        this.listener = listener;
        ViewFinder.$(container, R.id.delete_prompt).setText(title);
    }
}
