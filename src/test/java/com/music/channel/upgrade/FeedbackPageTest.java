/*
 * Drives the settings' About and feedback pages under Robolectric. The app is started and
 * connected through SettingsApp, and the About row is opened. The feedback page's commit button is
 * then tried with blank text, written text and no mail app, and each case is checked by the intent
 * Robolectric records as the next started activity. A second test calls MailSender's crash-report
 * path directly on a bare activity. Pages are singletons fetched with getInstance after the click
 * that shows them, and every wait goes through Services.runUntil with a limit in milliseconds.
 */
package com.music.channel.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.music.channel.Services;
import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.ui.RootScreen;
import com.music.channel.utils.MailSender;
import com.music.channel.utils.ViewFinder;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackPageTest {
    /**
     * About shows the app's version; its feedback page refuses an empty text and hands a written
     * one to the mail app.
     */
    @Test
    public void aboutShowsTheVersionAndFeedbackReachesTheMailApp() {
        MiSoundActivity activity = SettingsApp.startAndOpenSettings();
        SettingsApp.openSetting("about");
        AboutPage about = AboutPage.getInstance();
        assertTrue(Services.runUntil(about::isShowing, 5000));
        // The expected text is the literal 1.0 followed by the release_version string resource, so
        // changing either one changes what the page must show.
        assertEquals("1.0" + about.context.getString(R.string.release_version),
                ViewFinder.$(about.container, R.id.version_number).getText().toString());

        SettingsApp.click(about.container, R.id.btn_feedback);
        FeedbackPage feedback = FeedbackPage.getInstance();
        assertTrue(Services.runUntil(feedback::isShowing, 5000));
        EditText text = (EditText) ViewFinder.$(feedback.rootView, R.id.feedback_text).get();
        text.setText("   ");
        SettingsApp.click(feedback.rootView, R.id.btn_commit);
        // Whitespace-only text is refused like empty text: no activity is started and the page
        // stays open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(feedback.isShowing());

        text.setText("The alarm rang twice");
        SettingsApp.click(feedback.rootView, R.id.btn_commit);
        // getNextStartedActivity takes the recorded intent off Robolectric's queue, so a second
        // call would return the next intent, not this one again.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("The alarm rang twice", mail.getStringExtra(Intent.EXTRA_TEXT));
        // After a successful hand-off to the mail app, the feedback page has closed back to About.
        assertTrue(Services.runUntil(about::isShowing, 5000));

        // With no mail app on the phone the user is told the feedback was not sent.
        shadowOf(activity.getApplication()).checkActivities(true);
        SettingsApp.click(about.container, R.id.btn_feedback);
        assertTrue(Services.runUntil(() -> FeedbackPage.getInstance().isShowing(), 5000));
        ((EditText) ViewFinder.$(FeedbackPage.getInstance().rootView, R.id.feedback_text).get()).setText("No sound");
        SettingsApp.click(FeedbackPage.getInstance().rootView, R.id.btn_commit);
        String failed = activity.getString(R.string.feed_back_failed);
        // The failure message is read as text from the toast_msg view inside the root screen's
        // view.
        assertTrue("no failure toast", Services.runUntil(() -> failed.equals(
                ViewFinder.$(RootScreen.getInstance().rootView, R.id.toast_msg).getText().toString()), 5000));
    }

    /** A crash report carries the stack trace to the mail app. */
    @Test
    public void crashReportReachesTheMailApp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The last argument is sent::set, so the test sees the boolean MailSender reports once it
        // has tried to start the mail intent.
        AtomicBoolean sent = new AtomicBoolean();
        MailSender.sendUncaughtExceptionMail(activity, Thread.currentThread(),
                new IllegalStateException("broken"), sent::set);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // A contains check matches the exception's toString, which begins with the class name
        // followed by the message.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("IllegalStateException: broken"));
        assertTrue(sent.get());
    }
}
