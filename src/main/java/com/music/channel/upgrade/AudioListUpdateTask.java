/*
 * Applies one audio-list reply to RingSelectPage. It always ends the list view's load state. Only
 * if the reply belongs to the page's latest request does it append the reply's tracks to the
 * shared audios list and refresh the list's adapter.
 */
package com.music.channel.upgrade;

import android.widget.HeaderViewListAdapter;

import com.music.channel.data.Audio;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.AudioList;
import com.music.channel.utils.SelectableListAdapter;

class AudioListUpdateTask implements Runnable {
    final AidlMessage result;
    final AudioListCallback listener;

    AudioListUpdateTask(AudioListCallback listener, AidlMessage result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void run() {
        if (listener.page.listView != null) {
            listener.page.listView.notifyLoadCompleted();
        }
        // Each new load stores a new page.requestTime, so a reply stamped with an older time is
        // dropped here. Example: requests are made at 100 and then at 200; the reply for 100 fails
        // this test and adds nothing.
        if (listener.requestTime == listener.page.requestTime) {
            AudioList al = (AudioList)result;

            if (al != null) {
                // Tracks are appended to what is already loaded, so paged loads add up; a null
                // reply adds nothing but still refreshes the adapter.
                for (Audio audio : al.tracks) {
                    listener.page.audios.add(audio);
                }
            }

            if (listener.page.listView != null) {
                // The code expects getAdapter to return a HeaderViewListAdapter wrapping the
                // SelectableListAdapter, and unwraps it to notify the inner adapter.
                HeaderViewListAdapter headerViewAdapter = (HeaderViewListAdapter)(listener.page.listView.getAdapter());
                if (headerViewAdapter != null) {
                    SelectableListAdapter adapter = (SelectableListAdapter)(headerViewAdapter.getWrappedAdapter());
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
