package com.music.channel.radio;

import static com.music.channel.Services.runUntil;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.Services;
import com.music.channel.audiolist.edit.ChannelListPage;
import com.music.channel.data.MediaItem;
import com.music.channel.player.ui.SubscribeChannelPage;
import com.music.channel.radio.search.RadioCategoryPage;
import com.music.channel.radio.search.RadioTopCategoryPage;
import com.music.channel.radio.search.RadioListPage;
import com.music.channel.radio.search.RadioServiceView;
import com.music.channel.utils.BasePage;

/**
 * The radio tests' part of a start: the app started and connected to the speaker stand-in, and
 * the subscribe page opened from the channel list's subscribe button.
 */
final class RadioApp {

    static MiSoundActivity start() {
        MiSoundActivity activity = Services.startConnected();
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

    /** The position of the first row showing an item of this name, or -1. */
    static int positionOf(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof MediaItem && name.equals(((MediaItem) item).path)) {
                return i;
            }
        }
        return -1;
    }

    /** A row view of the list at this position, as the adapter draws it. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Opens a radio service of the subscribe page by name and, as the user taps, its first top
     * category and, where that has categories under it, the first of them; returns the radio list.
     */
    static ListView openFirstRadioList(String service) {
        ListView services = list(RadioServiceView.getInstance().container, R.id.radio_service_list_view);
        tap(services, positionOf(services, service));
        if (RadioTopCategoryPage.getInstance().isShowing()) {
            ListView top = list(RadioTopCategoryPage.getInstance().container, R.id.list_view);
            assertTrue("no top categories of " + service, waitForRows(top, 1));
            tap(top, 0);
        }
        if (RadioCategoryPage.getInstance().isShowing()) {
            ListView categories = list(RadioCategoryPage.getInstance().container, R.id.list_view);
            assertTrue("no categories of " + service, waitForRows(categories, 1));
            tap(categories, 0);
        }
        ListView radios = list(RadioListPage.getInstance().container, R.id.radio_list_view);
        assertTrue("no radios of " + service, waitForRows(radios, 1));
        return radios;
    }

    /** Taps the back buttons of the radio pages up to the radio service list. */
    static void backToServices() {
        BasePage[] pages = {RadioListPage.getInstance(), RadioCategoryPage.getInstance(), RadioTopCategoryPage.getInstance()};
        for (BasePage page : pages) {
            if (page.isShowing()) {
                page.container.findViewById(R.id.btn_back).performClick();
                assertTrue(runUntil(() -> !page.isShowing(), 5000));
            }
        }
        assertTrue(runUntil(() -> RadioServiceView.getInstance().isShowing(), 5000));
    }

    /** Waits for the list to hold at least this many rows besides its header and footer rows. */
    static boolean waitForRows(ListView list, int rows) {
        return runUntil(() -> list.getAdapter() != null
                && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() >= rows, 10000);
    }

    private RadioApp() {
    }
}
