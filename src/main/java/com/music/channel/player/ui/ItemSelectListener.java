/*
 * Toggles an audio's selected flag when its row in the edit list is tapped. It then counts the
 * selected audios across the page's whole list and uses that count to enable or disable the delete
 * button. When the count is above zero it shows the count on the badge and animates it; at zero it
 * hides the badge.
 */
package com.music.channel.player.ui;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.utils.ViewFinder;

class ItemSelectListener implements AdapterView.OnItemClickListener {
    final EditMusicListPage page;

    ItemSelectListener(EditMusicListPage page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped item comes from the adapter, while the count below walks page.audios; both
        // must hold the same Audio objects for the toggle to be counted.
        Audio audio = (Audio) parent.getAdapter().getItem(position);
        // update the checked state
        if (audio != null) {
            audio.selected = !audio.selected;

            // count the selected audios
            int selectedCount = 0;
            for (Audio tempAudio : this.page.audios) {
                if (tempAudio.selected) {
                    selectedCount++;
                }
            }

            // set the editing button's enabled if any items be selected.
            // delete count
            ViewFinder.$(this.page.container, R.id.btn_delete).setEnabled(selectedCount > 0 ? true : false);
            if (selectedCount > 0) {
                ViewFinder.$(this.page.container, R.id.delete_count).show();
                ViewFinder.$(this.page.container, R.id.delete_count).setText(String.valueOf(selectedCount));
                ViewFinder.$(this.page.container, R.id.delete_count).startAnimation(this.page.animationSet);
            } else {
                // At zero the badge is hidden with no animation.
                ViewFinder.$(this.page.container, R.id.delete_count).gone();
            }

            // Redraws the rows so the changed selected flag is shown.
            ViewFinder.$(this.page.container, R.id.music_list_view).notifyDataSetChanged();
        }
    }
}
