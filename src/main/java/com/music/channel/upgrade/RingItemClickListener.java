/*
 * Applies a tapped audio to the alarm being edited. The audio's URI becomes the alarm label and
 * the selected URI, its metadata XML becomes the ringtone, and its path becomes the extra. A
 * preview then starts and the list is redrawn so the check mark moves.
 */
package com.music.channel.upgrade;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.data.aidl.DidlXml;
import com.music.channel.utils.ViewQuery;

class RingItemClickListener implements AdapterView.OnItemClickListener {
    final RingSelectPage page;

    RingItemClickListener(RingSelectPage page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // A null item leaves the alarm unchanged and starts no preview.
        Audio audio = (Audio)parent.getAdapter().getItem(position);
        if (audio != null) {
            page.alarm.label = audio.getUri();
            page.alarm.ringtone = DidlXml.createMetaDataXml("", audio);
            page.alarm.extra = audio.path;
            page.selectedUri = page.alarm.label;

            //preview the ringtone: toneUrl + #alarm,playmode=preview,volume=<alarm volume>
            MiSoundManager.getInstance().setAVTransportURI(page.alarm.label + "#alarm,playmode=preview,volume=" + page.alarm.volume, "", null);
            ViewQuery.$(page.rootView, R.id.list_view).notifyDataSetChanged();
        }
    }
}
