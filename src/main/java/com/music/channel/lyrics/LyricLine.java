package com.music.channel.lyrics;

/**
 * One lyric line. index is its position in the time-sorted list and stays -1 until assigned.
 */
public class LyricLine {
	// == member variables ==
	public int index;
	public String text;
	// == class constructors & destructor ==
	public LyricLine() {
		index = -1;
		text = null;
	}
}
