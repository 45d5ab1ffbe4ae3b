/*
 * Loads album artwork from the Android media store as a bitmap, and checks whether such artwork
 * exists. Each public method takes a song id and an album id, where a negative value means the id
 * is unknown. With a known album id, the album art URI is read first, and the private helpers make
 * a second attempt through a file descriptor or a query. With only a song id, the per-song art URI
 * is used instead. Every decode shares one static BitmapFactory.Options, so each bitmap comes out
 * as full-size RGB_565 without dithering.
 */
package com.music.channel.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * album artwork获取类
 * */
public class AlbumArtwork {
	/**
	 * Shared by every decode call, so changing a field here changes all results. RGB_565 takes two
	 * bytes per pixel, half of what ARGB_8888 takes.
	 */
	private static final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
	static {
		decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
		decodeOptions.inDither = false;
		decodeOptions.inJustDecodeBounds = false;
	}

	private static final Uri albumArtUri = Uri.parse("content://media/external/audio/albumart");

	private static final String externalAudioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString();

	private static final String[] albumIdProjection = new String[]{"album_id"};

	/**
	 * 读取外部albumart，尝试两种加载方式
	 * */
	private static Bitmap decodeAlbumArt(Context context, long songId, long albumId) {
		// With neither id known there is nothing to look up, so null is returned without touching
		// the resolver.
		if (albumId < 0 && songId < 0)
			return null;

		Bitmap artwork = null;

		try {
			// The per-song URI is chosen only when the album id is unknown; otherwise the album
			// art URI with the id appended is opened.
			if (albumId < 0) {
				// First
				Uri uri = Uri.parse("content://media/external/audio/media/" + songId + "/albumart");
				// openFileDescriptor throws FileNotFoundException when no art exists, which the
				// outer catch turns into a null result.
				ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r");

				if (pfd != null) {
					FileDescriptor fd = pfd.getFileDescriptor();
					// decodeFileDescriptor returns null for data it cannot decode, so artwork can
					// stay null even when the descriptor opened.
					artwork = BitmapFactory.decodeFileDescriptor(fd, null, decodeOptions);
					try {
						pfd.close();
					} catch (IOException e) {
						/* ignore */
					}
				}

			} else {
				// Second
				Uri uri = ContentUris.withAppendedId(albumArtUri, albumId);
				ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r");

				if (pfd != null) {
					FileDescriptor fd = pfd.getFileDescriptor();
					artwork = BitmapFactory.decodeFileDescriptor(fd, null, decodeOptions);
					try {
						pfd.close();
					} catch (IOException e) {
						/* ignore */
					}
				}
			}
		} catch (FileNotFoundException ex) {
			artwork = null;
		}

		return artwork;
	}


	private static boolean existsAlbumArt(ContentResolver resolver, long songId, long albumId) {
		if (resolver == null || (albumId < 0 && songId < 0)) {
			return false;
		}

		if (albumId < 0) {
			// First
			Cursor cursor = resolver.query(Uri.parse("content://media/external/audio/media/" + songId + "/albumart"), albumIdProjection, null, null, null);
			// Art counts as present when the query returns at least one row, and the cursor is
			// closed before either return.
			boolean found = cursor != null && cursor.getCount() > 0;
			if (cursor != null) {
				cursor.close();
			}
			if (found) {
				return true;
			}
		} else {
			// Second
			Cursor cursor = resolver.query(ContentUris.withAppendedId(albumArtUri, albumId), albumIdProjection, null, null, null);
			boolean found = cursor != null && cursor.getCount() > 0;
			if (cursor != null) {
				cursor.close();
			}
			if (found) {
				return true;
			}
		}

		return false;
	}



	/**
	 * 读取Album artwork
	 * */
	public static Bitmap getArtwork(Context context, long songId, long albumId) {
		Bitmap bm = null;

		// Open the album art stream; if the art file is missing, decode it by file descriptor instead.

		if (albumId < 0) {
			// Without an album id only the per-song art can be tried, and a negative song id skips
			// straight to null.
			if (songId >= 0) {
				Bitmap albumArt = decodeAlbumArt(context, songId, -1);
				if (albumArt != null)
					return albumArt;
			}

			bm = null;
			return bm;
		}

		ContentResolver contentResolver = context.getContentResolver();

		Uri uri = ContentUris.withAppendedId(albumArtUri, albumId);
		if (uri != null) {
			InputStream in = null;
			try {
				in = contentResolver.openInputStream(uri);
				// A missing album art entry makes openInputStream throw FileNotFoundException,
				// which leads to the descriptor-based fallback below.
				bm = BitmapFactory.decodeStream(in, null, decodeOptions);
			} catch (FileNotFoundException e) {
				// Media store has album, but no art, fallback
				bm = decodeAlbumArt(context, songId, albumId);
			} finally {
				// The stream is closed in finally, so it is released whether the decode succeeded
				// or the fallback ran.
				try {
					if (in != null) {
						in.close();
					}
				} catch (IOException e) {
					/* ignore */
				}
			}
		}

		return bm;
	}



	/**
	 * 判断图片是否存在
	 * */
	public static boolean hasArtwork(ContentResolver resolver, long songId, long albumId) {
		if (albumId < 0) {
			if (songId < 0)
				return false;

			return existsAlbumArt(resolver, songId, -1);
		}

		boolean ret = false;

		Uri uri = ContentUris.withAppendedId(albumArtUri, albumId);

		// A null resolver leaves ret false without any query.
		if (uri != null && resolver != null) {
			Cursor cursor = resolver.query(uri, albumIdProjection, null, null, null);
			boolean found = cursor != null && cursor.getCount() > 0;
			if (cursor != null) {
				cursor.close();
			}
			if (found) {
				ret = true;
			} else {
				ret = existsAlbumArt(resolver, songId, albumId);
			}
		}

		return ret;
	}
}
