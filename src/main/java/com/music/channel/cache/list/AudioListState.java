package com.music.channel.cache.list;

import com.music.channel.data.Audio;

/**
 * Plain holder with public fields; total defaults to -1, while index, count and offset default to
 * 0.
 */
public class AudioListState {
	public String sourceName = null;//播放列表的来源标记name
	public String sourceType = null;//transport
	public String sourceId = null;//containerId
	public int index = 0;//播放列表中的索引位置
	public int total = -1;//播放列表的总数
	public String pageId = null;//浏览列表的当前页码
	public int count = 0;//每页的数量
	public int offset = 0;//媒体总数中某item的位置（偏移量）作为缓存audioList的起始点
	public Audio currentAudio = null;//当前的audio
}
