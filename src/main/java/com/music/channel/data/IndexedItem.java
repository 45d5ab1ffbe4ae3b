/*
 * A MediaItem with a start and end index, both -1 until set.
 */
package com.music.channel.data;

public class IndexedItem extends MediaItem {
    // 音乐在列表中的起始位置
    public int startIndex = -1;
    // 音乐在列表中的结束位置
    public int endIndex = -1;
}
