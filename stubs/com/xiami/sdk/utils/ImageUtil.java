/*
 * Stand-in for the Xiami music SDK's image helper (com.xiami.sdk.utils.ImageUtil): only the
 * members the code calls.
 */
package com.xiami.sdk.utils;

public class ImageUtil {
    /**
     * The URL of the same image at the given side length, asked for with a size parameter.
     */
    public static String transferImgUrl(String url, int size) {
        if (url == null) {
            return null;
        }
        return url + (url.indexOf('?') < 0 ? "?size=" : "&size=") + size;
    }
}
