/*
 * Shows a page for renaming a sound device; initInstance creates the single shared instance and
 * getInstance returns it. onInitialize sets the title and attaches the emoji filter, the cancel
 * and confirm handlers, and a Done-key listener that clicks confirm. setData then stores the
 * device, fills the field with its name, and opens the soft keyboard. ConfirmRenameClickListener
 * later reads soundDevice and nameEditText from this page.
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
import com.music.channel.data.aidl.SoundDevice;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.MiuiFontEditText;
import com.music.channel.utils.ViewFinder;

public class RenameSoundDeviceMenu extends BasePage {
    private static final String TAG = RenameSoundDeviceMenu.class.getSimpleName();
    protected static RenameSoundDeviceMenu instance = null;

    private Playlist playlist = null;
    /**
     * The device being renamed; null until setData runs. Package-visible so the confirm listener
     * can update and store it.
     */
    SoundDevice soundDevice = null;
    /**
     * Set in onInitialize; RenameEmojiFilterWatcher reads and restores its text and caret through
     * this field.
     */
    MiuiFontEditText nameEditText = null;

    protected RenameSoundDeviceMenu(Context context, boolean selectable) {
        super(context, selectable);

    }

    /**
     * Throws a RuntimeException if initInstance has not run yet.
     */
    public static RenameSoundDeviceMenu getInstance() {
        if (instance == null) {
            throw new RuntimeException(TAG + ": Must called the initInstance() before to call "
                    + "getInstance().");
        }
        return instance;
    }

    public static void initInstance(Context context, boolean selectable) {
        instance = new RenameSoundDeviceMenu(context, selectable);

    }

    @Override
    public ViewGroup onCreateContainer() {
        return (ViewGroup) View.inflate(context, R.layout.menu_4_rename_channel_name, null);
    }

    @Override
    public ViewGroup onCreateChildUIContainer() {
        return null;
    }

    @Override
    public void onInitialize() {
        ViewFinder.find(rootView, R.id.title).setText(context.getString(R.string.rename_sound_device));

        ViewFinder.find(rootView).setOnClickListener(new BackgroundClickListener(this));
        nameEditText = (MiuiFontEditText) ViewFinder.find(rootView, R.id.new_channel_name).get();
        nameEditText.addTextChangedListener(new RenameEmojiFilterWatcher(this));
        ViewFinder.find(rootView, R.id.btn_cancel).setOnClickListener(new CancelRenameClickListener(this));
        ViewFinder.find(rootView, R.id.btn_confirm).setOnClickListener(new ConfirmRenameClickListener(this));

        nameEditText.setHint(R.string.please_input_sound_name);
        nameEditText.setOnEditorActionListener(new RenameDoneListener(this));
    }

    @Override
    public void onShow(boolean result) {

    }

    @Override
    public void onHide() {

    }

    @Override
    public void onFinalize() {

    }

    @Override
    public boolean onKeyEvent(KeyEvent keyEvent) {

        return false;
    }

    /**
     * Stores the argument even when it is null, so a null call also clears the device the confirm
     * handler would update; nothing else happens in that case.
     */
    public void setData(SoundDevice soundDevice) {

        this.soundDevice = soundDevice;

        if (soundDevice == null)
            return;

        EditText editText = ((EditText) ViewFinder.find(rootView, R.id.new_channel_name).get());
        if (editText == null)
            return;

        // Names longer than 32 characters are cut to 32 on the device object itself, not only in
        // the field. Example: a 40-character name keeps its first 32.
        if (soundDevice.name != null && soundDevice.name.length() > 32) {
            soundDevice.name = soundDevice.name.substring(0, 32);
        }
        try {
            editText.setText(soundDevice.name);
        } catch (Exception e) {

        }
        // Puts the caret after the last character: a name of length 10 gives selection 10 to 10,
        // and a null name gives 0.
        int length = soundDevice.name == null ? 0 : soundDevice.name.length();
        editText.setSelection(length, length);
        editText.requestFocus();

        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 2);
    }
}
