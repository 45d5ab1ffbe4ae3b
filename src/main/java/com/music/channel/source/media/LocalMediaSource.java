/*
 * Gives the process one access point to the media store audio tables. It holds a ContentResolver,
 * names the columns and sort keys the list tasks query, and turns cursor rows into Audio objects.
 * initInstance must run before getInstance. Each getAll*List call starts a thread that runs a list
 * task, while the count and per-album or per-artist queries run on the caller's thread. The static
 * handleAudioList rewrites audio entries into cover and download URLs on a .local host named by
 * AppConfig.
 */
package com.music.channel.source.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.music.channel.AppConfig;
import com.music.channel.data.Audio;
import com.music.channel.data.MediaItem;
import com.music.channel.utils.AlbumArtwork;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

@SuppressWarnings("unused")
public class LocalMediaSource {

	private static final String TAG = LocalMediaSource.class.getSimpleName();
	/**
	 * Set by the first initInstance call and not replaced afterwards.
	 */
	private static LocalMediaSource instance = null;
	
	private Context context = null;
	/**
	 * Package-visible so the list tasks can query through it. It is null when the instance was
	 * made with a null Context, and the query paths then give a null list or zero.
	 */
	ContentResolver contentResolver = null;
	
	/** A content:/// style uri to the authority for the audio media content */
	static final Uri AUDIO_EXTERNAL_URI = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
	private static final Uri AUDIO_INTERNAL_URI = MediaStore.Audio.Media.INTERNAL_CONTENT_URI;

	/**
	 * These are the media store audio column names and sort key; MEDIA_PROJECTION below holds
	 * exactly the six that readAudio reads.
	 */
	public static String MEDIA_DEFAULT_SORT_ORDER = "title_key";
	public static String MEDIA_ID = "_id";
	public static String MEDIA_TITLE = "title";
	public static String MEDIA_DISPLAY_NAME = "_display_name";
	public static String MEDIA_ALBUM = "album";
	public static String MEDIA_ALBUM_ID = "album_id";
	public static String MEDIA_TRACK = "track";
	public static String MEDIA_ARTIST = "artist";
	public static String MEDIA_ARTIST_ID = "artist_id";
	public static String MEDIA_DATA = "_data";
	public static String MEDIA_FOLDER = "folder";
	public static String MEDIA_IMAGE = "image";
	public static String MEDIA_FOLDER_NAME = "folder_name";
	public static String MEDIA_FOLDER_MEMBER = "folder_member";
	public static String MEDIA_COMPOSER = "composer";
	public static String MEDIA_COMPOSER_MEMBER = "composerr_member";
	public static String MEDIA_DURATION = "duration";
	public static String MEDIA_SIZE = "_size";
	public static String MEDIA_YEAR = "year";
	public static String MEDIA_MIME_TYPE = "mime_type";
	public static String MEDIA_YEAR_MEMBER = "year_member";
	public static String MEDIA_DATE_ADDED = "date_added";
	
	/**
	 * readAudio looks up each of these columns with getColumnIndexOrThrow, so any cursor passed to
	 * it must include them all.
	 */
	static final String[] MEDIA_PROJECTION = new String[] {
		MEDIA_ID,
		MEDIA_TITLE,
		MEDIA_DISPLAY_NAME,
		MEDIA_ALBUM_ID,
		MEDIA_ARTIST,
		MEDIA_DATA
	};
	
	
	
	static final Uri ARTIST_EXTERNAL_URI = MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI;
	private static final Uri ARTIST_INTERNAL_URI = MediaStore.Audio.Artists.INTERNAL_CONTENT_URI;

	public static String ARTIST_DEFAULT_SORT_ORDER = "artist_key";
	public static String ARTIST_ID = "_id";
	public static String ARTIST_NAME = "artist";
	public static String ARTIST_NUMBER_OF_TRACK = "number_of_tracks";
	
	static final String[] ARTIST_PROJECTION = new String[] {
		ARTIST_ID,
		ARTIST_NAME,
		ARTIST_NUMBER_OF_TRACK
	};

	
	static final Uri ALBUM_EXTERNAL_URI = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;
	private static final Uri ALBUM_INTERNAL_URI = MediaStore.Audio.Albums.INTERNAL_CONTENT_URI;

	public static String ALBUM_DEFAULT_SORT_ORDER = "album_key";
	public static String ALBUM_ID = "_id";
	public static String ALBUM_ALBUM = "album";
	public static String ALBUM_ALBUM_ART = "album_art";
	public static String ALBUM_ALBUM_ID = "album_id";
	public static String ALBUM_ARTIST = "artist";
	public static String ALBUM_NUMBER_OF_TRACK = "numsongs";
	
	static final String[] ALBUM_PROJECTION = new String[] {
		ALBUM_ID,
		ALBUM_ALBUM,
		ALBUM_ALBUM_ART,
		ALBUM_ARTIST,
		ALBUM_NUMBER_OF_TRACK
	};
	
	
	/**
	 * The shown tasks always pass null for hostItem and may pass a null list.
	 */
	public interface ListCallback {
		public void onSuccess(MediaItem hostItem, ArrayList<? extends MediaItem> list);
	}
	
	
	private LocalMediaSource(Context context) {
		this.context = context;
		if (this.context != null) {
			this.contentResolver = this.context.getContentResolver();
		}
	}
	
	/**
	 * Maps the cursor's current row to an Audio without moving the cursor. path takes the title,
	 * or the display name when path is still null or empty. trackId takes the album id, title2 the
	 * artist, and audioUrl the file path.
	 */
	Audio readAudio(Cursor cursor) {
		Audio audioInfoData = new Audio();
		
		Long value = cursor.getLong(cursor.getColumnIndexOrThrow(MEDIA_ID));
		if (value != null) {
			audioInfoData.rowId = value;
		}
		
		String string = cursor.getString(cursor.getColumnIndexOrThrow(MEDIA_TITLE));
		if (string != null) {
			audioInfoData.path = string;
		}
		
		if (audioInfoData.path == null || audioInfoData.path.equals("")) {
			string = cursor.getString(cursor.getColumnIndexOrThrow(MEDIA_DISPLAY_NAME));
			if (string != null) {
				audioInfoData.path = string;
			}
		}
		
		value = cursor.getLong(cursor.getColumnIndexOrThrow(MEDIA_ALBUM_ID));
		if (value != null) {
			audioInfoData.trackId = value;
		}
		
		string = cursor.getString(cursor.getColumnIndexOrThrow(MEDIA_ARTIST));
		if (string != null) {
			audioInfoData.title2 = string;
		}
		
		string = cursor.getString(cursor.getColumnIndexOrThrow(MEDIA_DATA));
		if (string != null) {
			audioInfoData.audioUrl = string;
		}
		
		return audioInfoData;
	}
	
	/**
	 * condition is used as a raw selection with no arguments, ordered by title_key. The result is
	 * null without a resolver or cursor, otherwise one Audio per row, possibly none.
	 */
	private ArrayList<Audio> queryAudioList(String condition) {
		ArrayList<Audio> audioList = null;
		
		if (this.contentResolver != null) {
			Cursor cursor = this.contentResolver.query(AUDIO_EXTERNAL_URI, MEDIA_PROJECTION, condition, null, MEDIA_DEFAULT_SORT_ORDER);
			if (cursor != null) {
				cursor.moveToLast();
				//再移至结果 Cursor 的第一个元素
				cursor.moveToFirst();
				
				audioList = new ArrayList<Audio>();
				while (!cursor.isAfterLast()) {
					audioList.add(readAudio(cursor));
					cursor.moveToNext();
				}
				cursor.close();
			}
		}
		
		return audioList;
	}
	
	/**
	 * Throws RuntimeException until initInstance has stored an instance.
	 */
	public static LocalMediaSource getInstance() {
		if (instance == null) {
			throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
		}
		return instance;
	}
	
	/**
	 * Rewrites the given Audio objects in place and returns the same list; null or empty input, or
	 * a null context, comes back untouched.
	 */
	public static ArrayList<Audio> handleAudioList(final Context context, ArrayList<Audio> audios) {
		if (audios != null && audios.size() > 0 && context != null) {
			
			final String baseUrl = "x-mi://mdns/" + AppConfig.MDNS_SERVER_DOMAIN_NAME + ".local";
			final String audioCoverUrlFormat = baseUrl + "/downloadAudioImage/image?audioLocalId=%d&audioLocalAlbumId=%d&host=" + AppConfig.MDNS_SERVER_DOMAIN_NAME + ".local";
			final String audioUrlFormat = baseUrl + "/download";
			
			//内容解释器
			ContentResolver contentResolver = context.getContentResolver();
			for (Audio audio : audios) {
				// A cover URL is added only when both ids are non-negative and artwork is
				// reported; for rowId 12 and trackId 3 the query reads
				// audioLocalId=12&audioLocalAlbumId=3.
				if (audio.rowId >= 0 && audio.trackId >= 0) {
					if (AlbumArtwork.hasArtwork(contentResolver, audio.rowId, audio.trackId)) {
						audio.coverUrls.add(String.format(audioCoverUrlFormat, audio.rowId, audio.trackId));
					}
				}
				try {
					// The file path is appended to the download prefix, so each call prefixes
					// again; a list should pass through only once.
					audio.audioUrl = audioUrlFormat + audio.audioUrl;
					// URLEncoder turns spaces into '+', which is swapped for %20, so a segment My
					// Song.mp3 ends as My%20Song.mp3.
					audio.audioUrl = URLEncoder.encode(audio.audioUrl, "utf-8").replaceAll("\\+", "%20");
					// Restores ':' and '/' so the scheme and path separators survive
					// encoding. A '?' in the path stays encoded as %3F.
					audio.audioUrl = audio.audioUrl.replaceAll("%3A", ":").replaceAll("%2F", "/");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}
		return audios;
	}

	
	/**
	 * Creates the instance on the first call only; later calls ignore their context and return the
	 * existing one.
	 */
	public static LocalMediaSource initInstance(Context context) {
		if (instance == null) {
			instance = new LocalMediaSource(context);
		}
		return instance;
	}

	//专辑列表
	public void getAllAlbumList(final ListCallback listener) {
		// Each call starts a new thread, and the listener runs on that thread rather than the
		// caller's.
		new Thread(new AlbumListTask(this, listener)).start();
	}
	
	//艺术家列表
	public void getAllArtistList(final ListCallback listener) {
		new Thread(new ArtistListTask(this, listener)).start();
	}
	
	//Music列表
	public void getAllAudioList(final ListCallback listener) {
		new Thread(new AudioListTask(this, listener)).start();
	}
	
	//文件夹列表
	public void getAllFolderList(final ListCallback listener) {
		new Thread(new FolderListTask(this, listener)).start();
	}
	
	//查询 SD 卡上所有的音乐文件
	public int getAudioCount() {
		if (this.contentResolver != null) {
			final Cursor cursor = this.contentResolver.query(AUDIO_EXTERNAL_URI, new String[] { MEDIA_ID }, null, null, null);
			if (cursor != null) {
				cursor.moveToLast();
				cursor.moveToFirst();
				// Returns the row count, or 0 when there is no resolver or cursor.
				int count = cursor.getCount();
				cursor.close();
				return count;
			}
		}
		return 0;
	}
	
	public ArrayList<Audio> getAudioListByAlbum(long albumId) {
		// Builds a selection such as album_id=5 from the numeric id, so no selection arguments are
		// needed.
		return queryAudioList(MEDIA_ALBUM_ID + "=" + albumId);
	}
	
	public ArrayList<Audio> getAudioListByArtist(long id) {
		// Same pattern with artist_id, for example artist_id=7.
		return queryAudioList(MEDIA_ARTIST_ID + "=" + id);
	}
}
