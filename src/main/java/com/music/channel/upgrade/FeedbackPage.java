/*
 * Feedback screen, kept as one static instance that initInstance creates and getInstance returns;
 * getInstance throws if initInstance has not run. onInitialize pads the root below the status bar,
 * sets the title and wires the back and commit buttons. It also loads the inner command list that
 * FeedbackCommitClickListener matches debug input against. onFinalize clears that list. The back
 * key and the back button both return to the about child.
 */
package com.music.channel.upgrade;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.ViewQuery;

public class FeedbackPage extends BasePage {
    private static final String TAG = FeedbackPage.class.getSimpleName();

    /**
     * Replaced on each initInstance call; listeners built for an earlier instance keep their own
     * page reference.
     */
    protected static FeedbackPage instance = null;

    protected FeedbackPage(Context context, boolean gluUIenabled) {
        super(context, gluUIenabled);
    }

    public static FeedbackPage getInstance() {
        if (instance == null) {
            throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
        }

        return instance;
    }

    public static void initInstance(Context context, boolean gluUIenabled) {
        instance = new FeedbackPage(context, gluUIenabled);
    }

    @Override
    public void onInitialize() {
        ViewQuery.$(rootView).setPadding(0, MiSoundActivity.STATUS_BAR_HEIGHT, 0, 0);

        ViewQuery.$(rootView, R.id.title).setText(context.getString(R.string.feedback));
        ViewQuery.$(rootView, R.id.btn_back).setOnClickListener(new FeedbackBackClickListener(this));
        ViewQuery.$(rootView, R.id.btn_commit).setOnClickListener(new FeedbackCommitClickListener(this));
        // Until this runs, or after onFinalize, innerCommands is null, and the commit handler
        // skips all debug matching and mails the text.
        innerCommands = context.getResources().getStringArray(R.array.inner_command_list);
    }

    @Override
    public void onShow(boolean doAnim) {

    }

    @Override
    public void onHide() {

    }

    @Override
    public ViewGroup onCreateContainer() {
        return (ViewGroup)View.inflate(context, R.layout.mi_sound_main_app_setting_about_feedback, null);
    }

    @Override
    public ViewGroup onCreateChildUIContainer() {
        return null;
    }

    @Override
    public void onFinalize() {
        innerCommands = null;
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        boolean handled = false;

        // Only the back key is consumed; other keys return false so the caller can handle them.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            handled = true;
            MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_ABOUT, true, R.anim.push_left_in, R.anim.push_right_out);
        }

        return handled;
    }

    /**
     * List of exact debug commands. In FeedbackCommitClickListener, an entry's position decides
     * the action, not its text.
     */
    String[] innerCommands = null;
}
