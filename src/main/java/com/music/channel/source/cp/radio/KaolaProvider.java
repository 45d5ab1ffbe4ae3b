/*
 * Implements RadioProvider against an HTTP API whose content requests embed a per-device openId
 * held in a static field shared by all instances. initServiceProvider and activeDevice report
 * success at once, with no request, when openId is already set; otherwise they post to the init or
 * activate endpoint. doSearch does not search directly: it wraps the search arguments and the
 * caller's callback in a KaolaDeferredCallback and passes that to initServiceProvider. Every
 * request is signed by buildSign from the HTTP method and the endpoint URL without its query.
 * getFirstRadioCoverUrl is the only method that blocks the calling thread.
 */
package com.music.channel.source.cp.radio;

import android.content.Context;
import android.os.Build;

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

public class KaolaProvider implements RadioProvider {
	@SuppressWarnings("rawtypes")
	public String getFirstRadioCoverUrl(String cid) {
		// Without an openId nothing is fetched and null is returned.
		if (openId != null) {
			// Requests page 1 with size 1, so only the first content item of the category comes
			// back.
			String url = String
					.format(CONTENT_LIST_URL_FORMAT, APP_ID, buildSign("get",
							"http://open.kaolafm.com/v1/content/list"), openId, cid, 1, 1);

			InputStream stream = null;

			String data = null;
			String coverUrl = null;
			try {
				URL u = new URL(url);
				URLConnection urlConnection = u.openConnection();
				urlConnection.connect();
				stream = urlConnection.getInputStream();
				// Errors at any stage, or a reply lacking a non-empty result.list, give null;
				// otherwise the cover is the first item's img field.
				if (stream == null) {
					return coverUrl;
				}

				if (stream != null) {
					try {
						data = readStream(stream);

						if (data != null) {
							HashMap map = (HashMap) JSONValue.parse(data);
							if (map != null) {
								HashMap result = (HashMap) map.get("result");
								if (result != null) {
									ArrayList items = (ArrayList) result
											.get("list");
									if (items != null && items.size() > 0) {
										HashMap item = (HashMap) items.get(0);
										if (item != null) {
											coverUrl = (String) item.get("img");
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
						coverUrl = null;
					} finally {
						if (stream != null) {
							try {
								stream.close();
							} catch (Exception e) {
							}
						}
					}
				} else
					coverUrl = null;

			} catch (Exception e) {
				coverUrl = null;
			}

			return coverUrl;
		}

		return null;
	}

	/**
	 * Buffers the whole body in memory and decodes it with the platform default charset.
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

	private static final String TAG = KaolaProvider.class.getSimpleName();

	final private static String APP_ID = "YOUR_APP_ID";
	final private static String APP_SECRET = "YOUR_APP_SECRET";

	/**
	 * Placeholders in order: app id, signature, openId, category id, page and page size.
	 */
	private final static String CONTENT_LIST_URL_FORMAT = "http://open.kaolafm.com/v1/content/list?appid=%s&sign=%s&openid=%s&cid=%s&page=%d&size=%d";

	/**
	 * Concatenates method, endpoint, app id and secret, URL-encodes the result, lowercases it
	 * (including the percent escapes) and takes the MD5. If encoding throws, the unencoded text is
	 * hashed instead.
	 */
	private static String buildSign(String method, String url) {

		String sign = method + url + APP_ID + APP_SECRET;

		try {
			sign = URLEncoder.encode(sign, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		sign = DisplayUtils.makeMD5(sign.toLowerCase());

		return sign;
	}

	public static void activeDevice(final long requestId,
			final Context context, final ResultCallback listener) {
		// With an openId already present, activation is skipped and success is reported with null
		// data and a total of 0.
		if (openId != null) {
			if (listener != null) {
				listener.onSuccess(requestId, null, null, 0);
			}

			return;
		}

		final String url = String
				.format("http://open.kaolafm.com/v1/app/active?appid=%s&sign=%s&deviceid=%s",
						APP_ID, buildSign("post",
								"http://open.kaolafm.com/v1/app/active"),
						DisplayUtils.getDeviceId(context));

		// The response goes to KaolaLoginHandler; nothing in this method assigns openId.
		HttpRequests.doPost(url, "", "application/json",
				new KaolaLoginHandler(listener, requestId));
	}

	static void searchContent(final long requestId, final Context context,
			final String keywords, final int offset, final int pagesize,
			final ResultCallback listener) {
		String encodedK;
		try {
			encodedK = URLEncoder.encode(keywords, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();

			encodedK = keywords;
		}

		// The query uses the encoded keywords, while the handler receives the original text,
		// together with whatever openId holds at call time.
		HttpRequests
				.doGet(
						String.format(
								"http://open.kaolafm.com/v1/content/search?appid=%s&sign=%s&openid=%s&q=%s&page=%d&size=%d",
								APP_ID,
								buildSign("get",
										"http://open.kaolafm.com/v1/content/search"),
								openId, encodedK, offset / pagesize + 1,
								pagesize),
						new KaolaRadioGroupHandler(listener,
								requestId, context, keywords));
	}

	public static void doSearch(final long requestId, final Context context,
			final String keywords, final int offset, final int pagesize,
			final ResultCallback listener) {
		// initServiceProvider calls this wrapper's onSuccess at once when openId is set; otherwise
		// the init response is routed through OpenIdHandler with it.
		ResultCallback deferred = new KaolaDeferredCallback(context, keywords,
				offset, pagesize, listener);

		initServiceProvider(requestId, context, deferred);
	}

	private Context context = null;

	public KaolaProvider(final Context context) {
		this.context = context;
	}

	@Override
	public void getAlbumOrRadioList(final long requestId,
			final String countryName, final String tag, final int offset,
			final int pagesize, final ResultCallback listener) {
		HttpRequests
				.doGet(
						String.format(
								"http://open.kaolafm.com/v1/content/list?appid=%s&sign=%s&openid=%s&cid=%s&page=%d&size=%d",
								APP_ID,
								buildSign("get",
										"http://open.kaolafm.com/v1/content/list"),
								openId, tag, offset / pagesize + 1,
								pagesize),
						new KaolaRadioHandler(this, listener, requestId));
	}

	@Override
	public void getAudioList(final long requestId, final String albumId,
			String tag, String alias, String genre, final int offset,
			final int pagesize, final ResultCallback listener) {
		// tag selects the endpoint. "0" lists an album's audio with paging, "3" fetches a radio
		// playlist, and any other value reports success with null data.
		if ("0".equals(tag)) {
			HttpRequests
					.doGet(
							String.format(
									"http://open.kaolafm.com/v1/audio/list?appid=%s&sign=%s&openid=%s&aid=%s&page=%d&size=%d",
									APP_ID,
									buildSign("get",
											"http://open.kaolafm.com/v1/audio/list"),
									openId, albumId, offset / pagesize + 1,
									pagesize),
							new KaolaAudioHandler(this, listener, requestId, genre,
									alias));
		} else if ("3".equals(tag)) {
			// The playlist request has no page parameters, so it is sent only for offset 0; any
			// later offset gets success with null data and a total of 0.
			if (offset > 0) {
				if (listener != null) {
					listener.onSuccess(requestId, null, null, 0);
				}

				return;
			}

			HttpRequests
					.doGet(
							String.format(
									"http://open.kaolafm.com/v1/radio/playlist?appid=%s&sign=%s&openid=%s&rid=%s",
									APP_ID,
									buildSign(
											"get",
											"http://open.kaolafm.com/v1/radio/playlist"),
									openId, albumId),
							new KaolaAlbumAudioHandler(this,
									listener, requestId));
		} else {
			if (listener != null) {
				listener.onSuccess(requestId, null, null, 0);
			}
		}
	}

	public static void initServiceProvider(final long requestId,
			final Context context, final ResultCallback listener) {
		if (openId != null) {
			if (listener != null) {
				listener.onSuccess(requestId, null, null, 0);
			}

			return;
		}

		// The signature is built over the bare init endpoint, with the method "post".
		String url = String.format(INIT_URL_FORMAT, APP_ID,
				buildSign("post", "http://open.kaolafm.com/v1/app/init"),
				DisplayUtils.getDeviceId(context));

		HttpRequests.doPost(url, "", "application/json",
				new OpenIdHandler(listener, requestId));
	}

	/**
	 * Evaluated once at class load. The OS version is the running device's SDK_INT, while
	 * devicetype and network are fixed values.
	 */
	private final static String INIT_URL_FORMAT = "http://open.kaolafm.com/v1/app/init?appid=%s&sign=%s&deviceid=%s&devicetype=0&osversion="
			+ Build.VERSION.SDK_INT + "&network=1";

	@Override
	public void getCategories(final long requestId, final String countryName,
			final ResultCallback listener) {
		// No sub-category step exists for this source, so the callback gets null data right away.
		if (listener != null) {
			listener.onSuccess(requestId, null, null, 0);
		}
	}

	@Override
	public void getTopCategories(final long requestId,
			final ResultCallback listener) {
		// The cid and source parameters are sent with empty values.
		HttpRequests
				.doGet(
						String.format(
								"http://open.kaolafm.com/v1/category/sublist?appid=%s&sign=%s&openid=%s&cid=&source=",
								APP_ID,
								buildSign(
										"get",
										"http://open.kaolafm.com/v1/category/sublist"),
								openId),
						new KaolaCategoryHandler(this, listener,
								requestId));
	}

	/**
	 * Not assigned in this class. While it is null, initServiceProvider and activeDevice issue
	 * their network requests and getFirstRadioCoverUrl returns null.
	 */
	static String openId = null;
}
