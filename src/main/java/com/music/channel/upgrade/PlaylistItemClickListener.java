/*
 * Handles a tap on a ring list row according to the playlist description. The default alarm entry
 * and live stream entries become the alarm's ring immediately: the label, ringtone metadata and
 * display text are set, a preview is started with the alarm's volume, and the list redraws to move
 * the check mark. Radio and any unlisted type open the ring select child page with the alarm and
 * the playlist. Aux entries only show a toast. Nothing happens without a playlist title or a
 * current alarm.
 */
package com.music.channel.upgrade;

import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;

import com.music.channel.R;
import com.music.channel.MiSoundManager;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.ui.RootScreen;
import com.music.channel.data.Playlist;
import com.music.channel.data.aidl.DidlXml;
import com.music.channel.utils.SelectableListAdapter;

class PlaylistItemClickListener implements AdapterView.OnItemClickListener {
    final AlarmChannelSelectPage outer;

    PlaylistItemClickListener(AlarmChannelSelectPage outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is taken from parent's adapter, so the position is resolved against the adapter
        // the list actually shows.
        Object object = parent.getAdapter().getItem(position);
        Playlist playlist = (Playlist) object;
        if (playlist != null && playlist.title != null && outer.alarm != null) {
            if ("alarm".equals(playlist.description)) {
                // selectedUri uses the same default ring URI that the renderer compares with the
                // entry title.
                outer.selectedUri = "x-mi://sys/alarm?id=1";
                outer.alarm.label = outer.selectedUri;
                outer.alarm.ringtone = DidlXml.createMetaDataXml(playlist);
                // extra keeps the display name, which for the default entry is stored in path.
                outer.alarm.extra = playlist.path;
                String alarmUri = outer.alarm.label + "#alarm,playmode=preview,volume="
                        + outer.alarm.volume;
                MiSoundManager.getInstance().setAVTransportURI(alarmUri, "", null);
                if (outer.listView != null) {
                    HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) outer.listView
                            .getAdapter();
                    if (headerViewListAdapter != null) {
                        SelectableListAdapter adapter = (SelectableListAdapter) headerViewListAdapter
                                .getWrappedAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            } else if ("radio".equals(playlist.description)
                    || "stream".equals(playlist.description)) {
                if ("radio".equals(playlist.description)) {
                    // Radio lists open the child page instead of becoming the ring directly.
                    MainAppScreen.getInstance()
                            .switchChildUI(MainAppScreen.CHILD_ID_ALARM_SELECT_RING, false);
                    RingSelectPage.getInstance().setData(outer.alarm, playlist);
                } else if ("stream".equals(playlist.description)) {
                    // selectedUri takes the title itself, e.g. PL:42, the same form that setAlarm
                    // derives.
                    outer.selectedUri = playlist.title;
                    String title = playlist.title;
                    String[] splits = playlist.title.split(":");
                    if (splits != null && splits.length == 2) {
                        title = splits[1];
                    }
                    outer.alarm.label = "x-mi://sys/playlist?id=" + title;
                    outer.alarm.ringtone = DidlXml.createMetaDataXml(playlist);
                    outer.alarm.extra = playlist.path;
                    String alarmUri = outer.alarm.label + "#alarm,playmode=preview,volume="
                            + outer.alarm.volume;
                    MiSoundManager.getInstance().setAVTransportURI(alarmUri, "", null);
                    if (outer.listView != null) {
                        HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) outer.listView
                                .getAdapter();
                        if (headerViewListAdapter != null) {
                            SelectableListAdapter adapter = (SelectableListAdapter) headerViewListAdapter
                                    .getWrappedAdapter();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            } else if ("aux".equals(playlist.description)) {
                // Aux entries cannot become an alarm ring; the alarm is left unchanged.
                RootScreen.getInstance().showToast(R.string.alarm_not_support_aux, true);
            } else {
                // Every other type, such as usb or ordinary playlists, opens the ring select page
                // the same way radio does.
                MainAppScreen.getInstance()
                        .switchChildUI(MainAppScreen.CHILD_ID_ALARM_SELECT_RING, false);
                RingSelectPage.getInstance().setData(outer.alarm, playlist);
            }
        }
    }
}
