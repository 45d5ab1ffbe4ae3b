package com.music.channel.lyrics;

import java.util.TreeMap;

/**
 * Lyrics of one song as LyricsParser reads them: the tags of the file and its lines keyed by start
 * time in milliseconds.
 */
public class LyricsData {
	// == member variables ==
	// [ti:] tag
	public String title;
	// [ar:] tag
	public String artist;
	// [al:] tag
	public String album;
	// [by:] tag
	public String creator;
	// Shift of the lines in milliseconds.
	public long offset;
	// Lines in ascending time order, padded with blank lines at -1 and Long.MAX_VALUE.
	public TreeMap<Long, LyricLine> lines;
	// The lyrics URL the lines were loaded from, which ties them to a song.
	public String source;
}
