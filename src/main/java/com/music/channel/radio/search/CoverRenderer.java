/*
 * Fills a category row with its path as the title and with a cover image. A fallback drawable is
 * loaded first. It is then replaced by the image named in the category's summary when there is
 * one, or else by the resource ID held in its level when that is positive. The host page's context
 * supplies the activity's image loader.
 */
package com.music.channel.radio.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.data.MusicCategory;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class CoverRenderer implements SelectableListAdapter.ItemRenderer {

    final RadioCategoryPage host;

    CoverRenderer(RadioCategoryPage page) {
        host = page;
    }

    public void onRenderView(int position, int viewtype, View view, Object obj) {
        MusicCategory category = (MusicCategory) obj;
        if (category != null) {
            ViewFinder.$(view, R.id.title).setText(category.path);
            ImageView image = (ImageView) ViewFinder.$((ViewGroup) view,
                    R.id.image).get();
            // default cover per content source, replaced below by the category's own image if any
            int resid = R.drawable.list_category;
            // Type codes 1201, 1202, 1204, 1206 and 1209 each pick their own cover, and any other
            // type keeps list_category.
            resid = category.type == 1201 ? R.drawable.list_cover_lizhi
                    : category.type == 1202 ? R.drawable.list_cover_ximalaya
                    : category.type == 1204 ? R.drawable.list_cover_qingting
                    : category.type == 1206 ? R.drawable.list_cover_kaola
                    : category.type == 1209 ? R.drawable.list_cover_fenghuang
                    : resid;
            ((MiSoundActivity) host.context).imageLoader.loadDrawableByResId(
                    image, resid);
            if (category.summary != null && ((MiSoundActivity) host.context).imageLoader != null) {
                ((MiSoundActivity) host.context).imageLoader.loadImage(
                        image, category.summary, false);
            } else {
                // Level is passed straight to the loader as a drawable resource ID, so zero or a
                // negative value leaves the earlier cover in place.
                if (category.level > 0) {
                    ((MiSoundActivity) host.context).imageLoader.loadDrawableByResId(
                            image, category.level);
                }
            }
        }
    }
}
