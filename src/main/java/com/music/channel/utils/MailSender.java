package com.music.channel.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Hands feedback and crash reports to the phone's mail app with a send intent.
 */
public class MailSender {

    /**
     * Told whether the mail could be handed on.
     */
    public interface MailResultListener {
        public void onResult(boolean success);
    }

    /**
     * Sends the user's feedback text.
     */
    public static void sendFeedbackMail(Context context, String text, MailResultListener listener) {
        send(context, "Feedback", text, listener);
    }

    /**
     * Sends the stack trace of an uncaught exception thrown on the given thread.
     */
    public static void sendUncaughtExceptionMail(Context context, Thread thread, Throwable error, MailResultListener listener) {
        StringWriter trace = new StringWriter();
        if (error != null) {
            error.printStackTrace(new PrintWriter(trace));
        }
        String threadName = (thread != null) ? thread.getName() : "";
        send(context, "Crash report", "Thread: " + threadName + "\n" + trace, listener);
    }

    private static void send(Context context, String subject, String text, MailResultListener listener) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        boolean success = true;
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No mail app on the phone.
            success = false;
        }
        if (listener != null) {
            listener.onResult(success);
        }
    }
}
