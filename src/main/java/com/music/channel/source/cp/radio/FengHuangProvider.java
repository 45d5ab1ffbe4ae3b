/*
 * Implements RadioProvider against an HTTP radio API in which each request carries the device id,
 * a millisecond timestamp and an MD5 signature over both. The category, program-list, audio-list
 * and search calls build a signed URL and pass it to HttpRequests.doPost, along with a handler
 * that converts the reply for the ResultCallback. getCategories answers at once with no data.
 * getFirstRadioCoverUrl is the one blocking call: it reads the first program of a category over a
 * URLConnection and returns its logo URL or null. The constructor's Context supplies the device id
 * for instance methods, while static doSearch takes its own Context.
 */
package com.music.channel.source.cp.radio;

import android.content.Context;

import com.music.channel.source.cp.SourceCallbacks.ResultCallback;
import com.music.channel.utils.DisplayUtils;
import com.music.channel.utils.HttpRequests;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.simple.JSONValue;

public class FengHuangProvider implements RadioProvider {
	/**
	 * Performs the request and reads the whole body on the calling thread, blocking until it
	 * finishes.
	 */
	@SuppressWarnings("rawtypes")
	public String getFirstRadioCoverUrl(String cid) {
		String coverUrl = null;

		String time = currentTimestamp();
		String deviceName = DisplayUtils.getDeviceId(context);

		// Asks for page 1 with one item per page, so at most the first program is returned.
		String url = String
				.format("http://diantai.ifeng.com/fmapi/fmApi.php?action=getProgramList&devicename=%s&cid=%s&rtime=%s&source=XXXX&page=%d&percount=%d&sign=%s",
						deviceName, cid, time, 1, 1,
						buildSign(deviceName, time));

		InputStream stream = null;

		try {
			URL u = new URL(url);
			URLConnection urlConnection = u.openConnection();
			urlConnection.connect();
			stream = urlConnection.getInputStream();
			// Any exception while connecting, reading or parsing makes the method return null, as
			// does a reply without a non-empty "data" array.
			if (stream == null) {
				return coverUrl;
			}

			if (stream != null) {
				try {
					String data = readStream(stream);

					if (data != null) {
						HashMap map = (HashMap) JSONValue.parse(data);
						if (map != null) {
							ArrayList items = (ArrayList) map.get("data");
							if (items != null && items.size() > 0) {
								items = (ArrayList) map.get("data");
								if (items != null && items.size() > 0) {
									HashMap item = (HashMap) items.get(0);
									if (item != null) {
										// The cover is the "programlogo" field of the first entry,
										// and is null if that field is absent.
										coverUrl = (String) item
												.get("programlogo");
									} else
										coverUrl = null;
								} else
									coverUrl = null;
							} else
								coverUrl = null;
						} else
							coverUrl = null;
					} else
						coverUrl = null;
				} catch (Exception e) {
					return null;
				} finally {
					// Runs whether parsing succeeded or threw, so the connection stream is always
					// closed once obtained.
					if (stream != null) {
						try {
							stream.close();
						} catch (Exception e) {
						}
					}
				}
			}
		} catch (Exception e) {
			return null;
		}

		return coverUrl;

	}

	/**
	 * Buffers the entire body in memory in 1024-byte reads and decodes it with the platform
	 * default charset.
	 */
	static private String readStream(InputStream stream) throws IOException {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		int i;
		byte[] b = new byte[1024];
		while ((i = stream.read(b)) != -1) {
			bo.write(b, 0, i);
		}
		bo.close();
		return bo.toString();
	}

	/**
	 * The same value must appear in the rtime parameter and in the signature, which is why each
	 * caller computes it once and reuses it.
	 */
	static private String currentTimestamp() {
		return String.valueOf(System.currentTimeMillis());
	}

	/**
	 * The pairs are joined with no separators, and a fixed key is appended before hashing; the
	 * deviceName and timestamp must match those placed in the URL.
	 */
	static private String buildSign(String deviceName, String timestamp) {
		return DisplayUtils.makeMD5("devicename=" + deviceName + "rtime="
				+ timestamp + "source=XXXX" + "YOUR_SIGN_KEY");
	}

	public static void doSearch(final long requestId, final Context context,
			final String keyword, final int offset, final int pagesize,
			final ResultCallback listener) {
		String time = currentTimestamp();
		String deviceName = DisplayUtils.getDeviceId(context);

		String encodedK;
		try {
			// If UTF-8 encoding throws, the raw keyword is sent unencoded.
			encodedK = URLEncoder.encode(keyword, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();

			encodedK = keyword;
		}

		// Pages are 1-based and come from integer division: offset 40 with pagesize 20 gives page
		// 40/20+1 = 3, and offset 45 also gives page 3. The body is empty, and every parameter
		// travels in the query string.
		HttpRequests
				.doPost(
						String.format(
								"http://diantai.ifeng.com/fmapi/fmApi.php?action=search&devicename=%s&keyvalue=%s&type=1&rtime=%s&source=XXXX&page=%d&percount=%d&sign=%s",
								deviceName, encodedK, time, offset / pagesize
										+ 1, pagesize,
								buildSign(deviceName, time)),
						"",
						"application/json",
						new FengHuangChannelHandler(listener, requestId,
								context, keyword));
	}

	/**
	 * Supplies the device id to the instance methods and is assigned only by the constructor.
	 */
	private Context context = null;

	public FengHuangProvider(final Context context) {
		this.context = context;
	}

	private static final String TAG = FengHuangProvider.class.getSimpleName();

	@Override
	public void getTopCategories(long requestId, ResultCallback listener) {
		String time = currentTimestamp();
		String deviceName = DisplayUtils.getDeviceId(context);

		HttpRequests
				.doPost(
						String.format(
								"http://diantai.ifeng.com/fmapi/fmApi.php?action=getCategoryList&devicename=%s&type=1&rtime=%s&source=XXXX&sign=%s",
								deviceName, time,
								buildSign(deviceName, time)),
						"", "application/json",
						new FengHuangTopCategoriesHandler(this, listener,
								requestId));
	}

	@Override
	public void getCategories(final long requestId, final String separator,
			ResultCallback listener) {
		// This source has no sub-category step, so the callback is answered immediately with null
		// data and a total of 0.
		if (listener != null) {
			listener.onSuccess(requestId, null, null, 0);
		}
	}

	@Override
	public void getAlbumOrRadioList(final long requestId, final String countryName,
			final String cid, final int offset, final int pagesize,
			final ResultCallback listener) {
		String time = currentTimestamp();
		String deviceName = DisplayUtils.getDeviceId(context);

		// countryName is not used; cid picks the category whose programs are listed.
		HttpRequests
				.doPost(
						String.format(
								"http://diantai.ifeng.com/fmapi/fmApi.php?action=getProgramList&devicename=%s&cid=%s&rtime=%s&source=XXXX&page=%d&percount=%d&sign=%s",
								deviceName, cid, time, offset / pagesize + 1,
								pagesize, buildSign(deviceName, time)),
						"",
						"application/json",
						new FengHuangRadioHandler(this, listener,
								requestId));
	}

	@Override
	public void getAudioList(final long requestId, final String pid,
			String tag, String alias, String genre, final int offset,
			final int pagesize, final ResultCallback listener) {
		String time = currentTimestamp();
		String deviceName = DisplayUtils.getDeviceId(context);

		// pid identifies the program, while tag, alias and genre are ignored by this provider.
		HttpRequests
				.doPost(
						String.format(
								"http://diantai.ifeng.com/fmapi/fmApi.php?action=getProgramAudio&devicename=%s&pid=%s&rtime=%s&source=XXXX&page=%d&percount=%d&sign=%s",
								deviceName, pid, time, offset / pagesize + 1,
								pagesize, buildSign(deviceName, time)),
						"",
						"application/json",
						new FengHuangAudioHandler(this, listener,
								requestId));
	}
}
