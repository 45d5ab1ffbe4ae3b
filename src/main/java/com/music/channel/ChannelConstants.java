/*
 * Holds the string and int constants used across the channel package: playback state and play mode
 * names, media paths, source names, cache playlist identifiers and URI, track-state tokens and
 * integer feature indices. Only isTrackEnabled has behaviour; it sorts a track-state string by its
 * prefix.
 */
package com.music.channel;

public class ChannelConstants {

    public static final String MI_MUSIC = "MI-MUSIC";

    public static final String UNKNOWN = "UNKNOWN";

    /**
     * GetPlayingStateFlagTask compares the remote playing state with this value and
     * STATE_TRANSITIONING, and treats either one as active.
     */
    public static final String STATE_PLAYING = "PLAYING";

    public static final String STATE_TRANSITIONING = "TRANSITIONING";

    public static final String STATE_PAUSED_PLAYBACK = "PAUSED_PLAYBACK";

    public static final String STATE_STOPPED = "STOPPED";

    public static final String MODE_NORMAL = "NORMAL";

    public static final String MODE_SHUFFLE = "SHUFFLE";

    public static final String MODE_REPEAT_ALL = "REPEAT_ALL";

    public static final String MODE_REPEAT_ONE = "REPEAT_ONE";

    public static final String MODE_REPEAT_SHUFFLE = "REPEAT_SHUFFLE";

    public static final String MODE_RANDOM = "RANDOM";

    public static final String SS_MEDIA_PUBLIC = "/media/public";

    public static final String SS_MEDIA_CACHE = "/media/cache";

    public static final String AUX = "AUX";

    public static final String RADIO = "RADIO";

    public static final String BT = "BT";

    public static final String AIR = "AIR";

    public static final String AVT = "AVT";

    public static final String QPLAY = "QPLAY";

    public static final String VOICE = "VOICE";

    public static final String PLAYLIST = "PLAYLIST";

    public static final String ALARM = "ALARM";

    public static final String CUSTOM = "CUSTOM";

    public static final String INTERNAL = "INTERNAL";

    public static final String ONETIME = "ONETIME";

    public static final String SHORTTIME = "SHORTTIME";

    /**
     * Holds the same "-10" as CACHE_PLAYLIST_ID_ID with "PL:" in front, so a change to one needs
     * the matching change to the other.
     */
    public static final String CACHE_PLAYLIST_ID = "PL:-10";

    public static final String CACHE_PLAYLIST_ID_ID = "-10";

    public static final String CACHE_URI = "x-mi://sys/cache";
    
    public static final String CACHE_URI_FORMAT = CACHE_URI + "?id=%s";

    /**
     * Returns true for null and for any value that does not start with "disable". So TS_ENABLE,
     * TS_CACHING, TS_CACHED and TS_CACHERR count as enabled, and TS_DISABLE, TS_DISABLE_CACHING
     * and TS_DISABLE_CACHERR do not. The test is case-sensitive and checks only the prefix, so any
     * other string that begins with "disable" also counts as disabled.
     */
    public static boolean isTrackEnabled(String track) {
        return track == null || !track.startsWith("disable");
    }

    /**
     * These are the track-state tokens that isTrackEnabled reads. The two combined disable_ forms
     * keep the "disable" prefix, and that prefix is all the method tests.
     */
    public static final String TS_ENABLE = "enable";

    public static final String TS_DISABLE = "disable";

    public static final String TS_CACHING = "caching";

    public static final String TS_CACHED = "cached";

    public static final String TS_CACHERR = "cacherr";

    public static final String TS_DISABLE_CACHING = "disable_caching";

    public static final String TS_DISABLE_CACHERR = "disable_cacherr";


    /**
     * The feature indices run from 0 to 18 in steps of one with no gaps, one int for each feature.
     */
    public static final int Feature_aux             = 0;

    public static final int Feature_radio           = 1;

    public static final int Feature_bluetooth       = 2;

    public static final int Feature_airplay         = 3;

    public static final int Feature_dlna            = 4;

    public static final int Feature_queue           = 5;    // current play queue

    public static final int Feature_playlist        = 6;

    public static final int Feature_qplay1          = 7;

    public static final int Feature_qplay2          = 8;

    public static final int Feature_voice           = 9;

    public static final int Feature_zoneplay        = 10;

    public static final int Feature_usbdisk         = 11;

    public static final int Feature_smbshare        = 12;

    public static final int Feature_nfsshare        = 13;

    public static final int Feature_upnpshare       = 14;

    public static final int Feature_mdnsshare       = 15;

    public static final int Feature_ftpshare        = 16;

    public static final int Feature_innerstore      = 17;

    public static final int Feature_caching         = 18;
}
