/*
 * Orders lyric timestamps by ascending numeric value for the sorted lines map.
 */
package com.music.channel.lyrics;

import java.util.Comparator;

final class TimeComparator implements Comparator<Long> {
	@Override
	public int compare(Long s1, Long s2) {
		return Long.compare(s1, s2);
	}
}
