/*
 * Deletes one row of the added-music menu. It reads the Audio tagged on the clicked button, clears
 * its selected flag, removes it through AddMusicPage, has that page refresh its lists, and redraws
 * this menu from AddMusicPage's current added list.
 */
package com.music.channel.menu;

import android.view.View;

import com.music.channel.data.Audio;
import com.music.channel.player.ui.AddMusicPage;

import java.util.ArrayList;

class DeleteAudioClickListener implements View.OnClickListener {
    final AudioCountMenu owner;

    DeleteAudioClickListener(AudioCountMenu owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Audio data = (Audio) v.getTag();
        if (data != null) {
            data.selected = false;
            AddMusicPage.getInstance().removeAudio(data);

            AddMusicPage.getInstance().notifyAllAudioListUpdateUI();

            ArrayList<Audio> audios = AddMusicPage.getInstance().getAddedAudios();
            owner.updateUI(audios);
        }
    }
}
