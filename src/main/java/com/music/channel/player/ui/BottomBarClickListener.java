/*
 * Opens the full player when the bottom playing bar is tapped, unless a USB playlist is playing
 * while a USB scan runs, in which case it shows a please-wait toast instead. Before switching, it
 * takes a drawing-cache bitmap of the window's decor view and hands both to PlayerPanel;
 * PlayingBarPage enables that cache in onInitialize.
 */
package com.music.channel.player.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.music.channel.MiSoundActivity;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.cache.list.AudioListInfo;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.ui.RootScreen;

class BottomBarClickListener implements View.OnClickListener {

    final PlayingBarPage page;

    BottomBarClickListener(PlayingBarPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // Show Player fragment page.
        boolean isCanPlayPanel = true;
        // Check if scanning
        AudioListInfo curPlayListInfo = MiSoundManager.getInstance().getPlayingAudioListInfo();
        // Blocks only when all of these hold: containerId starts with "PL:", containerType is
        // "usb" and a USB scan is running; a null list info or a null id lets the player open.
        if (curPlayListInfo != null && curPlayListInfo.containerId != null && curPlayListInfo.containerId.startsWith("PL:") && "usb".equals(curPlayListInfo.containerType) && MiSoundManager.getInstance().isUsbScanningStatus()) {
            isCanPlayPanel = false;
            RootScreen.getInstance().showToast(R.string.scanning_please_wait, true);
        }

        if (isCanPlayPanel) {
            View movableContainer = ((MiSoundActivity) this.page.context).getWindow().getDecorView();
            Bitmap bottomBarBitmap = null;
            if (movableContainer != null) {
                // Destroying the old cache makes getDrawingCache build a new bitmap of the current
                // screen instead of returning an older one.
                movableContainer.destroyDrawingCache();
                bottomBarBitmap = movableContainer.getDrawingCache();
            }
            // The player child UI is switched in first, and only then does PlayerPanel receive the
            // view and bitmap through setInitData.
            MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_PLAYER, false, R.anim.alpha_show, R.anim.push_static);
            PlayerPanel.getInstance().setInitData(movableContainer, bottomBarBitmap, true);
        }
    }
}
