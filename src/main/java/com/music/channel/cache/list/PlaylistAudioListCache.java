/*
 * Audio list cache whose transport is fixed to PLAYLIST, which isSameAudioList and
 * isAudioListExpired compare against.
 */
package com.music.channel.cache.list;

import com.music.channel.cache.MiSoundProxy;

public class PlaylistAudioListCache extends AudioListBase {

    private static final String logTag = PlaylistAudioListCache.class
            .getSimpleName();

    public PlaylistAudioListCache(MiSoundProxy proxy) {
        super(proxy);
        transport = "PLAYLIST";
    }
}
