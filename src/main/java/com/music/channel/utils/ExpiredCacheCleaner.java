package com.music.channel.utils;

import java.io.File;

/**
 * Deletes the cached image files in cacheDir that were not used for MAX_AGE_MILLIS. A file's
 * modification time is refreshed on each use, so it tells when it was last used.
 */
final class ExpiredCacheCleaner implements Runnable {
	/**
	 * Seven days.
	 */
	static final long MAX_AGE_MILLIS = 7L * 24 * 60 * 60 * 1000;

	final String cacheDir;

	ExpiredCacheCleaner(String cacheDir) {
		this.cacheDir = cacheDir;
	}

	@Override
	public void run() {
		if (cacheDir == null) {
			return;
		}
		File[] files = new File(cacheDir).listFiles();
		if (files == null) {
			return;
		}
		long oldest = System.currentTimeMillis() - MAX_AGE_MILLIS;
		for (File file : files) {
			if (file.isFile() && file.getName().endsWith(".msic") && file.lastModified() < oldest) {
				file.delete();
			}
		}
	}
}
