/*
 * Parses LRC- and TRC-style lyrics into a LyricsData whose lines map is sorted by time in
 * milliseconds. parseLyrics picks the time format from the URL's last four characters and fetches
 * the text. LyricsResponseHandler decodes the body and calls parseStream, which feeds each line
 * through parseLine and parseTimeMillis. Blank padding lines sit under keys -1 and Long.MAX_VALUE,
 * and every line's index is renumbered in time order at the end. Lines with the same timestamp
 * overwrite each other, the later one winning.
 */
package com.music.channel.lyrics;

import com.music.channel.utils.HttpRequests;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LyricsParser {
	// == static constants ==
	final static private String logTag = LyricsParser.class.getSimpleName();
	// == interfaces ==
	public interface OnParseListener {
		
		public void onParseCompleted(LyricsData lyricsData);
		
	}
	// == functions / implements ==
	// 解析时间，类型不同，格式不同
	private static long parseTimeMillis(int lyricType, String timeString) {
		// == [mm:ss.ff]==
		long millis = 0;
		// Type 1 reads the fraction as hundredths, so "01:02.50" gives 60000 + 2000 + 50*10 =
		// 62500 ms; any type other than 1 or 2 returns 0.
		if (lyricType == 1) {
			String[] f = timeString.split("\\:");
			int i = 0;
			int j = 0;
			int k = 0;
			// Without a fraction only minutes and seconds count, so "01:02" gives 62000.
			if(f[1].contains(".")) {
				String[] d = f[1].split("\\.");
				k = Integer.parseInt(d[0]);
				j = Integer.parseInt(d[1]);
			}else {
				k = Integer.parseInt(f[1]);
			}
			i = Integer.parseInt(f[0]);
			millis = i * 60 * 1000 + k * 1000 + j * 10;
		}
		// == [mm:ss.fff]或[mm:ss]
		else if (lyricType == 2) {
			String[] f = timeString.split("\\:");
			int i = 0;
			int j = 0;
			int k = 0;
			if(f[1].contains(".")) {
				String[] d = f[1].split("\\.");
				k = Integer.parseInt(d[0]);
				j = Integer.parseInt(d[1]);
			}else {
				k = Integer.parseInt(f[1]);
			}
			i = Integer.parseInt(f[0]);
			// Type 2 adds the fraction as milliseconds, so "01:02.500" gives 62500 but "01:02.50"
			// gives 62050.
			millis = i * 60 * 1000 + k * 1000 + j;
		}
		return millis;
	}
	// 解析一行歌词
	private static void parseLine(int lyricType, Pattern pattern, LyricsData lyricsData, String line) {
		// Header tags lose their 4-character prefix and last character, e.g. "[ti:Song]" gives
		// "Song"; the other listed tags are skipped.
		if (line.startsWith("[ti:")) { // 歌曲名
			lyricsData.title = line.substring(4, line.length() - 1);
		} else if (line.startsWith("[ar:")) { // 演唱者
			lyricsData.artist = line.substring(4, line.length() - 1);
		} else if (line.startsWith("[al:")) { // 专辑名
			lyricsData.album = line.substring(4, line.length() - 1);
		} else if (line.startsWith("[by:")) { // 制作者
			lyricsData.creator = line.substring(4, line.length() - 1);
		} else if (line.startsWith("[ly:")) { 
		} else if (line.startsWith("[mu:")) { 
		} else if (line.startsWith("[ma:")) { 
		} else if (line.startsWith("[pu:")) { 
		} else if (line.startsWith("[total:")) { 
		} else if (line.startsWith("[offset:")) { 
		} else {
			long newTime = 0;
			Matcher m = pattern.matcher(line);
			// Every time tag in a line adds an entry with the same text, so with type 1
			// "[00:01.00][00:30.00]Hi" stores "Hi" under 1000 and under 30000.
			while (m.find()) {
				String first = m.group();
				int st = m.start();
				int end = m.end();

				LyricLine lyricLine = null;

				int count = m.groupCount();
				for (int i = 0; i < count; i++) {
					String str = m.group(i);
					if (i == 0) { // 时间
						newTime = parseTimeMillis(lyricType,
								str.substring(1, str.length() - 1));
					}
				}

				// The text is whatever follows the last time tag; a line holding only tags splits
				// to an empty array and gets empty text.
				String[] fields = pattern.split(line);
				lyricLine = new LyricLine();
				// Provisional index; parseStream renumbers all lines once parsing ends.
				lyricLine.index = lyricsData.lines.size();
				if (fields != null && fields.length > 0) {
					String lyricText = fields[fields.length - 1];

					if (lyricText != null) {
						// Word-timing tags such as "<123>" are stripped only when the text begins
						// with one.
						if (lyricText.startsWith("<")) {
							lyricText = lyricText.replaceAll("<\\d*>", "");
						}
					} else {
						lyricText = "";
					}
					lyricLine.text = lyricText;
					lyricsData.lines.put(newTime, lyricLine);
				} else {
					lyricLine.text = "";
					lyricsData.lines.put(newTime, lyricLine);
				}
			}
		}
	}
	// 解析歌词流
	static LyricsData parseStream(int lyricType, InputStream inputStream) throws IOException {
		LyricsData lyricsData = new LyricsData();
		// TimeComparator gives plain ascending numeric order.
		lyricsData.lines = new TreeMap<Long, LyricLine>(new TimeComparator()); // 排序后的map

		// 第一行
		for(long i = 0; i < 1; i++) {
			LyricLine firstLine = new LyricLine();
			firstLine.index = 0;
			firstLine.text = "          ";
			// Key -1 sorts before any parsed time, so the list always opens with a blank line.
			lyricsData.lines.put(Long.valueOf(-1), firstLine);
		}
		
		// The reader uses the platform default charset, the same one the response handler uses to
		// turn the text back into bytes.
		InputStreamReader isreader = new InputStreamReader(inputStream);

		BufferedReader bufReader = new BufferedReader(isreader);

		String line = "";

		// 匹配时间标签
		Pattern p = Pattern.compile("\\[(\\d{1,2}:\\d{1,2}\\.\\d{1,3})\\]|\\[(\\d{1,2}:\\d{1,2})\\]");//LRC和TRC匹配方式
		
		// The time-tag pattern accepts a 1 to 3 digit fraction or none, with 1 or 2 digits each
		// for minutes and seconds.
		while ((line = bufReader.readLine()) != null) {
			parseLine(lyricType, p, lyricsData, line);
		}
		
		// 最后一行
		for(long i = 0; i < 1; i++) {
			LyricLine lastLine = new LyricLine();
			lastLine.index = lyricsData.lines.size();
			lastLine.text = "          ";
			// Long.MAX_VALUE sorts after every parsed time, closing the list with a blank line.
			lyricsData.lines.put(Long.valueOf(Long.MAX_VALUE), lastLine);
		}
		
		int i = 0;
		// 设置Index，Index用于列表
		for(final Map.Entry<Long, LyricLine> entry : lyricsData.lines.entrySet()) {
			if(entry != null) {
				final LyricLine lyricLine = entry.getValue();
				if(lyricLine != null) {
					lyricLine.index = i;
					i++;
				}
			}
		}
		return lyricsData;
	}
	// 解析歌词，注意：请求歌词内容将使用异步模式，调用者需要在onParseCompleted中获取解析处理结果(LyricsData)
	public static void parseLyrics(final String url, OnParseListener callback) {
		int lyricType = -1;
		if (url != null && !url.equals("")) {
			// The check on the last four characters ignores case. A URL of four or fewer
			// characters fails at once through the callback. An unknown extension still fetches
			// with type -1, so every timestamp becomes 0 and only the last timed line survives.
			if (url.length() > 4) {
				String format = url.substring(url.length() - 4);
				if(format != null) {
					format = format.toLowerCase();
					if (format.endsWith(".lrc")) {
						lyricType = 1;
					} else if (format.endsWith(".trc")) {
						lyricType = 2;
					}
				}
			} else {
				if (callback != null) {
					callback.onParseCompleted(null);
				}
				return;
			}

			// The result reaches the callback through LyricsResponseHandler rather than from this
			// method.
			HttpRequests.doGet(url, new LyricsResponseHandler(
					callback, lyricType, url));
		} else {
			if (callback != null) {
				callback.onParseCompleted(null);
			}
		}
	}
}
