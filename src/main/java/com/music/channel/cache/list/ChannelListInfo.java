/*
 * Plain snapshot of a channel cache's counts, inclusive window, update id and channels; -1 offsets
 * and update id with an empty list mean nothing is loaded.
 */
package com.music.channel.cache.list;

import com.music.channel.data.Playlist;

import java.util.ArrayList;

public class ChannelListInfo
{
    public ArrayList<Playlist> channelList;
    public int channelCount;


    public int channelTotal;
    public int endOffset;
    public int startOffset;
    public long updateId;

    public ChannelListInfo()
    {
        updateId = -1L;
        channelTotal = 0;
        channelCount = 0;
        startOffset = -1;
        endOffset = -1;
        channelList = new ArrayList();
    }
}
