/*
 * Holds app-wide settings: the working directory and its image, older image and database cache
 * paths, two format-string URLs that each take one %s argument, and UI sizing and paging values.
 * The static initializer assigns the non-final int fields and the mDNS name before any code can
 * read them. Those fields stay writable, so other code may change them later.
 */
package com.music.channel;

import android.os.Build;

public class AppConfig {
    public static final boolean AUTO_DELETE_OLD_IMAGE_CACHE_DIR = true;
    public static final String APP_UPGRADE_URL = "http://media-hub.example/upgrade/miguoapp?pt=%s";
    public static int ANIMATION_DURATION_IN_MS;
    public static int COUNT_ITEM_PER_PAGE;
    public static int IMAGE_ROUND_RECT_CORNER_RADIUS_IN_PIXEL;
    public static int BG_ROUND_RECT_CORNER_RADIUS_IN_PIXEL;
    public static int IMAGE_SIDE_LEN_IN_PIXEL;
    public static final String XIAMI_APP_DOWNLOAD_URL = "http://m.xiami.com/dl?ref=index";
    public static final int MAX_COUNT_PRELOADED_CHANNEL = 8;
    public static final String WORK_DIR = "/MiGo_Dir";
    public static final String IMAGE_CACHE_FILE_DIR = "/MiGo_Dir/images";
    public static final String IMAGE_CACHE_FILE_DIR_old = "/MiGo_Dir/image_cache";
    public static final String IMAGE_CACHE_FILE_DIR_old_2 = "/MiGo_Dir/images2";
    public static final String DATABASE_FILE_DIR = "/MiGo_Dir/database";
    public static String MDNS_SERVER_DOMAIN_NAME;
    public static final String PROLOAD_CHANNEL_URL = "http://media-hub.example/upgrade/default_playlist?pt=%s&t=mobile";

    static {
        AppConfig.ANIMATION_DURATION_IN_MS = 500;
        // Page size passed as the count argument by the paged list tasks for playlists, playlist
        // audios and queue audios.
        AppConfig.COUNT_ITEM_PER_PAGE = 20;
        AppConfig.IMAGE_ROUND_RECT_CORNER_RADIUS_IN_PIXEL = 9;
        AppConfig.BG_ROUND_RECT_CORNER_RADIUS_IN_PIXEL = 12;
        AppConfig.IMAGE_SIDE_LEN_IN_PIXEL = 120;
        // Takes the manufacturer string the platform reports for the device.
        AppConfig.MDNS_SERVER_DOMAIN_NAME = Build.MANUFACTURER;
    }

    public AppConfig() {
        super();
    }
}
