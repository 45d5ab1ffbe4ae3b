/*
 * Groups every existing audio file in external storage by the directory that holds it, making one
 * Folder per directory with its tracks attached. A HashMap from directory path to track list finds
 * the Folder already made for a directory. The folders are then sorted and reported once through
 * the ListCallback, with null when the query could not run.
 */
package com.music.channel.source.media;

import android.database.Cursor;

import com.music.channel.data.Audio;
import com.music.channel.data.Folder;
import com.music.channel.utils.PinYinUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

class FolderListTask implements Runnable {

	final LocalMediaSource source;
	final LocalMediaSource.ListCallback callback;
	
	FolderListTask(LocalMediaSource source, LocalMediaSource.ListCallback listener) {
		this.source = source;
		this.callback = listener;
	}
	
	@Override
	public void run() {
		ArrayList<Folder> folders = null;
		
		if (source.contentResolver != null) {
			//内容解释器 + 多媒体查询
			Cursor cursor = source.contentResolver.query(LocalMediaSource.AUDIO_EXTERNAL_URI, LocalMediaSource.MEDIA_PROJECTION, null, null, LocalMediaSource.MEDIA_DATA);
			if (cursor != null) {
				cursor.moveToLast();
				//再移至结果 Cursor 的第一个元素
				cursor.moveToFirst();
				
				folders = new ArrayList<Folder>();
				// 文件夹路径 -> 该文件夹中的音频
				HashMap<String, ArrayList<Audio>> map = new HashMap<String, ArrayList<Audio>>();
				
				while (!cursor.isAfterLast()) {
					String string = cursor.getString(cursor.getColumnIndexOrThrow(LocalMediaSource.MEDIA_DATA));
					if (string != null) {
						File audioFile = new File(string);
						// Rows whose file is gone or is not a regular file are skipped, so they
						// add neither a folder nor a track.
						if (audioFile.exists() && audioFile.isFile()) {
							File folderFile = audioFile.getParentFile();
							string = folderFile.getAbsolutePath();
							
							// For example /sdcard/Music/a.mp3 and /sdcard/Music/b.mp3 share the
							// key /sdcard/Music, giving one Folder with path Music and two tracks.
							if (map.containsKey(string) == false) {
								Folder folder = new Folder();
								folder.title3 = string;
								try {
									// If the canonical path cannot be resolved, the exception is
									// printed and cover keeps its prior value.
									folder.cover = folderFile.getCanonicalPath();
								} catch (IOException e) {
									e.printStackTrace();
								}
								folder.path = audioFile.getParentFile().getName();
								
								if (folder.path != null && folder.path.length() > 0) {
									//folder.path 汉字转首字母
									folder.initial = PinYinUtils.toPinYin(folder.path.charAt(0));
								}
								
								ArrayList<Audio> audios = new ArrayList<Audio>();
								Audio audio = source.readAudio(cursor);
								if (audio.path != null && audio.path.length() > 0) {
									audio.format = PinYinUtils.toPinYin(audio.path.charAt(0));
								}
								audios.add(audio);
								folder.audios = audios;
								
								folders.add(folder);
								// The map holds the same list object as folder.audios, so tracks
								// appended in the else branch reach this Folder.
								map.put(string, audios);
								
							} else {
								ArrayList<Audio> audios = map.get(string);
								if (audios != null) {
									Audio audio = source.readAudio(cursor);
									if (audio.path != null && audio.path.length() > 0) {
										//audio.format 汉字转首字母
										audio.format = PinYinUtils.toPinYin(audio.path.charAt(0));
									}
									audios.add(audio);
								}
							}
						}
					}
					// 移动到下一行, 返回值 boolean -> 是否成功移动
					cursor.moveToNext();
				}
				
				// Collections.sort is stable, so folders with equal initial keep their first-seen
				// path order.
				cursor.close();
				//排序
				Collections.sort(folders, new FolderComparator(this));
			}
		}
		
		if (callback != null) {
			callback.onSuccess(null, folders);
		}
	}

}
