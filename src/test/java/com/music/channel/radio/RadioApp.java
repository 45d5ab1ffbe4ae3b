package com.music.channel.radio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.music.channel.MiSoundActivity;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.Services;
import com.music.channel.audiolist.edit.ChannelListPage;
import com.music.channel.player.ui.SubscribeChannelPage;
import com.music.channel.ui.MainAppScreen;

import java.time.Duration;

import org.robolectric.Robolectric;

/**
 * The radio tests' part of a start: the app started and connected to the speaker stand-in, and
 * the subscribe page opened from the channel list's subscribe button.
 */
final class RadioApp {

    static MiSoundActivity start() {
        Services.startHost();
        MiSoundActivity activity = Robolectric.buildActivity(MiSoundActivity.class).setup().get();
        assertTrue("not connected", runUntil(() -> MainAppScreen.getInstance().isShowing()
                && MiSoundManager.getInstance().isConnectedSoundDevice(), 20000));
        ChannelListPage.getInstance().container.findViewById(R.id.btn_subscribe_channel).performClick();
        assertTrue("no subscribe page", runUntil(() -> SubscribeChannelPage.getInstance().isShowing(), 5000));
        return activity;
    }

    /** The list view of a page: a plain one, or the one inside a pull-to-refresh list. */
    static ListView list(View page, int id) {
        View v = page.findViewById(id);
        return v instanceof PullToRefreshListView ? (ListView) ((PullToRefreshListView) v).getRefreshableView() : (ListView) v;
    }

    /** Taps the row at this position of the list (header rows counted). */
    static void tap(AdapterView<?> list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
    }

    /** Waits for the list to hold at least this many rows besides its header and footer rows. */
    static boolean waitForRows(ListView list, int rows) {
        return runUntil(() -> list.getAdapter() != null
                && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() >= rows, 10000);
    }

    /** Runs the main looper, its clock moving with the wall clock, until the condition holds. */
    static boolean runUntil(Services.Condition condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.holds()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    private RadioApp() {
    }
}
