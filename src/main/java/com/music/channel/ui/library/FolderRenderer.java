/*
 * Fills one folder row. The title comes from the folder path, a count line from the music_total
 * string with the number of audios, and a path line from the cover field. The icon is the stock
 * folder drawable, and the row is highlighted when selected. Only the right arrow is shown, not
 * the right container used by album and artist rows.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.data.Folder;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class FolderRenderer implements SelectableListAdapter.ItemRenderer {

    final PhoneStoragePage owner;

    FolderRenderer(PhoneStoragePage owner) {
        this.owner = owner;
    }

    @Override
    public void onRenderView(int position, int selectedPosition, View view, Object data) {
        Folder folder = (Folder) data;
        if (folder == null) {
            return;
        }

        ViewFinder.$((ViewGroup) view, R.id.title).setText(folder.path);
        // A folder whose audios list is null shows a count of 0; a folder with 12 audios formats
        // 12 into music_total.
        int count = 0;
        if (folder.audios != null) {
            count = folder.audios.size();
        }
        String desc = owner.activity.getString(R.string.music_total, count);
        String countText = desc;
        // The count text gets a trailing " | " separator before the path text.
        ViewFinder.$((ViewGroup) view, R.id.music_count).setText(countText + " | ");
        ViewFinder.$((ViewGroup) view, R.id.path).setText(folder.cover);

        ImageView imageView = (ImageView) ViewFinder.$((ViewGroup) view, R.id.image).get();
        ((MiSoundActivity) owner.activity).imageLoader.loadDrawableByResId(imageView, R.drawable.list_folder);
        // Both branches set the background and the title state, so the highlight follows only
        // position versus selectedPosition.
        if (position == selectedPosition) {
            ViewFinder.$((ViewGroup) view, R.id.title).setSelected(true);
            view.setBackgroundColor(0x88EE8C3D);
        } else {
            view.setBackgroundColor(0);
            ViewFinder.$((ViewGroup) view, R.id.title).setSelected(false);
        }

        ViewFinder.$((ViewGroup) view, R.id.right_arrow).show();
    }
}
