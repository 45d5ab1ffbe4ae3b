/*
 * Receives playing progress from MiSoundManager and forwards the position and duration to the
 * page's run method inside a ProgressUpdateRunnable. The metadata and URI are dropped.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;

class ProgressUpdateListener extends MiSoundManager.PlayingProgressListener {
        final ShareStoragePage owner;

        ProgressUpdateListener(ShareStoragePage shareStoragePage){
            owner = shareStoragePage;
        }
                        
        @Override
        public void onPlayingProgress(String currentTime, int currentPosition, int currentDuration, String metadata, String uri) {
            // The superclass receives only the time text, position and duration.
            super.onPlayingProgress(currentTime, currentPosition, currentDuration);
            
            owner.run(new ProgressUpdateRunnable(this, currentPosition, currentDuration));
        }
}
