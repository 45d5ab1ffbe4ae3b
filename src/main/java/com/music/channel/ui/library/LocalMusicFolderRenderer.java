/*
 * Fills one folder row. It shows the path as the title, a count line built from audioCount and the
 * folder drawable, and highlights the row with a selected title when it is the selected index.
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

class LocalMusicFolderRenderer implements SelectableListAdapter.ItemRenderer {

    final LocalMusicPanel owner;

    LocalMusicFolderRenderer(LocalMusicPanel localMusicPanel) {
        this.owner = localMusicPanel;
    }

    @Override
    public void onRenderView(int index, int selection, View view, Object object) {
        Folder folder = (Folder)object;
        if (folder != null)
        {
            ViewFinder.find((ViewGroup)view, R.id.title).setText(folder.path);
            // For example, a folder with an audioCount of 12 fills the music_count string's
            // argument with 12.
            ViewFinder.find((ViewGroup)view, R.id.desc).setText(owner.activity.getString(R.string.music_count, folder.audioCount));
            ImageView imageView = (ImageView)ViewFinder.find((ViewGroup)view, R.id.image).get();
            ((MiSoundActivity)owner.activity).imageLoader.loadDrawableByResId(imageView, R.drawable.list_folder);

            // Row views are reused, so the non-selected branch clears both the background and the
            // title's selected state.
            if (index == selection)
            {
                ViewFinder.find((ViewGroup)view, R.id.title).setSelected(true);
                view.setBackgroundColor(0x88EE8C3D);
            }
            else
            {
                view.setBackgroundColor(0);
                ViewFinder.find((ViewGroup)view, R.id.title).setSelected(false);
            }
        }
    }
}
