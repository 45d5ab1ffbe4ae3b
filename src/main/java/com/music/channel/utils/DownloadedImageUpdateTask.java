/*
 * Runnable that puts a downloaded bitmap into the holder's view, rounding it first when
 * roundCorners is set. It does this only if the view's first_tag still holds the hash of the
 * holder's imageUrl, so a view tagged for another image keeps that image.
 */
package com.music.channel.utils;

import android.graphics.Bitmap;

import com.music.channel.R;

class DownloadedImageUpdateTask implements Runnable {
    final CachedBitmapLoadTask holder;
    final Bitmap bitmap;

    DownloadedImageUpdateTask(CachedBitmapLoadTask holder, Bitmap bitmap) {
        this.holder = holder;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Only apply if the view still belongs to the same image
        Integer key = (Integer) holder.view.getTag(R.id.first_tag);
        // The Integer tag is unboxed for ==, so values are compared; an untagged view drops the
        // bitmap.
        if (key != null && key == holder.imageUrl.hashCode()) {
            Bitmap bitmapShow;
            if (holder.roundCorners) {
                bitmapShow = DisplayUtils.toRoundBitmap(bitmap);
            } else {
                bitmapShow = bitmap;
            }
            holder.view.setImageBitmap(bitmapShow);
        }
    }
}
