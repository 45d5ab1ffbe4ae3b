/*
 * Handles a tap on a row in edit mode: flips the Audio held in the row view's tag, then counts
 * selected entries in the page's audioList to enable the delete button and show or hide the
 * animated count badge.
 */
package com.music.channel.audiolist.edit;

import static com.music.channel.utils.ViewFinder.$;

import android.view.View;

import com.music.channel.R;
import com.music.channel.data.Audio;

// 编辑模式下选中音乐的点击事件
class AudioItemClickListener implements View.OnClickListener {

	final ChannelAudioPage page;
	
	AudioItemClickListener(ChannelAudioPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		if (v != null) {
			Audio audio = (Audio) v.getTag();
			if (audio != null) {
				audio.selected = !v.isSelected();
				v.setSelected(audio.selected);

				// Counted over the whole list on each tap, so rows selected earlier count too;
				// e.g. two selected rows show "2".
				int selectedCount = 0;
				for (Audio data : page.audioList) {
					if (data.selected)
						selectedCount++;
				}

				$(page.container, R.id.btn_delete_audio).setEnabled(selectedCount > 0);
				if (selectedCount > 0) {
					$(page.container, R.id.delete_count).show();
					$(page.container, R.id.delete_count).setText(String.valueOf(selectedCount));
					$(page.container, R.id.delete_count).clearAnimation();
					$(page.container, R.id.delete_count).startAnimation(page.countAnimation);
				} else {
					$(page.container, R.id.delete_count).clearAnimation();
					$(page.container, R.id.delete_count).gone();
				}
				$(page.container, R.id.music_list_view).notifyDataSetChanged();
			}
		}
	}
}
