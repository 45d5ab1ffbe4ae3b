/*
 * Raises the alarm volume by 2 per tap, capped at 100, e.g. 99 becomes 100 rather than 101.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.R;
import com.music.channel.MiSoundManager;
import com.music.channel.utils.MyVolumeSeekBar;
import com.music.channel.utils.ViewFinder;

class VolumeUpClickListener implements View.OnClickListener {
    final AlarmEditPage outer;

    VolumeUpClickListener(AlarmEditPage outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        MyVolumeSeekBar seekBar = (MyVolumeSeekBar) ViewFinder.$(outer.container, R.id.volume_seek_bar).get();
        // Nothing happens if the seek bar is not found.
        if (seekBar != null) {
            int progress = seekBar.getProgress() + 2;
            if (progress > 100) {
                progress = 100;
            }
            // The seek bar moves even with no current alarm; only when an alarm exists is the
            // volume stored on it and sent to the manager as the tip voice volume.
            seekBar.setProgress(progress);
            if (outer.currentAlarm != null) {
                outer.currentAlarm.volume = progress;
                MiSoundManager.getInstance().setTipVoiceVolume(outer.currentAlarm.volume, true);
            }
        }
    }
}
