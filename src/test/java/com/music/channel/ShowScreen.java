package com.music.channel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.music.channel.ui.MainAppScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches MiSoundActivity under Robolectric with the host's part done (Services),
 * lets it bind the service and connect to the speaker stand-in, and prints what the screen shows
 * (texts and view ids) and the start's log.
 *   mvn -q test -Dtest=ShowScreen
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {
    @Test
    public void show() {
        Services.startHost();
        MiSoundActivity a = Robolectric.buildActivity(MiSoundActivity.class).setup().get();
        Services.runUntil(() -> MainAppScreen.getInstance().isShowing(), 20000);
        Services.runUntil(() -> false, 1000);
        System.out.println("=== log ===");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals(MiSoundActivity.TAG) || item.tag.equals(MiSoundManager.LOG_TAG)) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
        System.out.println("=== screen of " + a.getClass().getSimpleName() + " ===");
        dump(a.getWindow().getDecorView(), "");
    }

    /** Prints the shown views: texts, and the ids of views that have one. */
    static void dump(View v, String indent) {
        if (!v.isShown()) {
            return;
        }
        String id = v.getId() != View.NO_ID && v.getId() > 0x7f000000
                ? " @" + v.getResources().getResourceEntryName(v.getId()) : "";
        if (v instanceof TextView) {
            System.out.println(indent + v.getClass().getSimpleName() + id + ": " + ((TextView) v).getText());
        } else if (!id.isEmpty()) {
            System.out.println(indent + v.getClass().getSimpleName() + id);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
