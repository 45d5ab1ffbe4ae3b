/*
 * Lists radio categories, radio lists and audio lists from a remote open radio API, and signs
 * every request with an MD5 over the app key, a timestamp, a process-wide sequence number and the
 * secret. The asynchronous methods each build a GET URL and pass the response to a handler object,
 * together with the caller's callback and requestId; results reach the caller only through those
 * handlers. getTopCategories clears the static categoryCache before it fetches, and getCategories
 * answers only from that cache. getFirstRadioCoverUrl is the one blocking method: it chains a GET
 * and a JSON POST on the calling thread and returns a URL or null.
 */
package com.music.channel.source.cp.radio;

import android.content.Context;
import android.util.Log;

import com.music.channel.R;
import com.music.channel.data.MusicCategory;
import com.music.channel.source.cp.SourceCallbacks;
import com.music.channel.source.cp.SourceCallbacks.ResultCallback;
import com.music.channel.utils.DisplayUtils;
import com.music.channel.utils.HttpRequests;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.simple.JSONValue;

public class LizhiProvider implements RadioProvider {
	/** Tag for the {@link Log}. */
	private static final String TAG = LizhiProvider.class.getSimpleName();

	/**
	 * Static, so every instance shares it. getTopCategories sets it to null and getCategories
	 * searches it, matching parent ids against each entry's subtitle.
	 */
	static ArrayList<MusicCategory> categoryCache = null;
	/**
	 * The two pseudo category ids are stored as the subtitles "-1" and "-2" in the constructor's
	 * entries. getAlbumOrRadioList compares incoming category ids against these strings to choose
	 * the promo or hot endpoint.
	 */
	private long recommendId = -1L;
	private long hotId = -2L;
	private Context context = null;
	/**
	 * A process-wide counter shared by all instances; nextSequence hands out its next value for
	 * each signed request.
	 */
	private static long sequence = 0L;

	/**
	 * Builds the two fixed entries, recommended and hot. Each keeps its pseudo id in subtitle, a
	 * localized label in path and a drawable resource id in level.
	 */
	public LizhiProvider(Context ctx) {
		context = ctx;
		ArrayList<MusicCategory> categories = new ArrayList<>();
		MusicCategory recommends = new MusicCategory();
		recommends.subtitle = String.valueOf(recommendId);
		recommends.path = context.getString(R.string.recommand_radio);
		recommends.level = R.drawable.list_tuijian_radio;
		recommends.expanded = false;
		recommends.type = 1201;

		categories.add(recommends);
		MusicCategory hots = new MusicCategory();
		hots.subtitle = String.valueOf(hotId);
		hots.path = context.getString(R.string.hot_radio);
		hots.level = R.drawable.list_hot_radio;
		hots.expanded = false;
		hots.type = 1201;

		categories.add(hots);

		topCategories = categories;
	}

	ArrayList<MusicCategory> topCategories = null;

	/**
	 * Reads until end of stream in 1 KB chunks and decodes with the platform default charset. An
	 * empty stream gives "". The input stream is not closed here, so the caller must close it.
	 */
	private static String readStream(InputStream is) throws IOException {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		int i;
		byte[] buffer = new byte[1024];
		while ((i = is.read(buffer)) != -1) {
			bo.write(buffer, 0, i);
		}
		bo.close();
		return bo.toString();
	}

	// 获取推荐列表
	private static void loadPromoList(long requestId, int start, int count, ResultCallback callback) {
		// The timestamp and sequence go into both the signature and the URL, so each request takes
		// a fresh pair and signs exactly those values.
		String timestamp = timestamp();
		long seq = nextSequence();
		String sig = sign(timestamp, seq);

		HttpRequests.doGet(
				String.format("http://open.lizhi.fm/v1/radio/promo_list?appkey=your_app_key&timestamp=%s&seq=%d&sig=%s&start=%d&cnt=%d", timestamp, seq, sig, start, count),
				new LizhiRadioIdHandler(callback, requestId));
	}

	/**
	 * Joins key, timestamp, sequence and secret with "|" and hashes the result. With sequence 7,
	 * for example, the hashed text has "|7|" between the timestamp and the secret, so a URL whose
	 * seq differs from the signed one will not match.
	 */
	static String sign(String timestamp, long seq) {
		String key = "your_app_key";
		String secret = "YOUR_APP_SECRET";
		return DisplayUtils.makeMD5(key + "|" + timestamp + "|" + seq + "|" + secret);
	}

	// 获取热门列表
	private static void loadHotList(long requestId, int start, int count, ResultCallback callback) {
		String timestamp = timestamp();
		long seq = nextSequence();
		String sig = sign(timestamp, seq);

		HttpRequests.doGet(
				String.format("http://open.lizhi.fm/v1/radio/hot_list?appkey=your_app_key&timestamp=%s&seq=%d&sig=%s&start=%d&cnt=%d", timestamp, seq, sig, start, count),
				new RadioIdListHandler(callback, requestId));
	}

	/**
	 * Pre-increments, so the first call in a process returns 1 and each later call returns one
	 * more.
	 */
	static long nextSequence() {
		sequence++;
		return sequence;
	}

	/**
	 * Formats the current local time as 14 digits, yyyyMMddHHmmss. The formatter is created on
	 * each call, so no SimpleDateFormat instance is shared between calls.
	 */
	static String timestamp() {
		java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(
				"yyyyMMddHHmmss");
		Date date = new Date(System.currentTimeMillis());
		String timestamp = format.format(date);
		return timestamp;
	}

	@Override
	public void getAlbumOrRadioList(long requestId, String type,
									String categoryId, int start, int count,
									SourceCallbacks.ResultCallback callback) {
		// A null id fails with code -1 before any request is made. With a null callback the method
		// simply returns.
		if (categoryId == null) {
			if (callback != null) {
				callback.onFailure(requestId, -1, "Invalide category id!");
			}
			return;
		}
		// "-1" routes to the promo list and "-2" to the hot list. Any other value is treated as a
		// tag id and placed into the URL unencoded.
		if (categoryId.equals(String.valueOf(recommendId))) {
			loadPromoList(requestId, start, count, callback);
		} else if (categoryId.equals(String.valueOf(hotId))) {
			loadHotList(requestId, start, count, callback);
		} else {
			String timestamp = timestamp();
			long seq = nextSequence();
			String sig = sign(timestamp, seq);

			String url = String
					.format("http://open.lizhi.fm/v1/tag/radio_id_list?appkey=your_app_key&timestamp=%s&seq=%d&sig=%s&id=%s&start=%d&cnt=%d",
							timestamp, seq, sig, categoryId, start, count);

			HttpRequests.doGet(url, new LizhiRadioInfoRequester(this, callback, requestId));
		}
	}

	@Override
	public void getAudioList(long requestId, String radioId, String albumId,
							 String category, String artist, int start, int count,
							 SourceCallbacks.ResultCallback callback) {
		// radioId is sent as rid. artist and category are not part of the request; they are handed
		// to the handler along with this provider.
		String timestamp = timestamp();
		long seq = nextSequence();
		String sig = sign(timestamp, seq);

		String url = String
				.format("http://open.lizhi.fm/v1/audio/list?appkey=your_app_key&timestamp=%s&seq=%d&sig=%s&rid=%s&start=%d&cnt=%d",
						timestamp, seq, sig, radioId, start, count);

		HttpRequests.doGet(url,new LizhiAudioHandler(this, callback, requestId, artist, category));

	}

	@Override
	public void getCategories(long requestId, String parentId,
							  SourceCallbacks.ResultCallback callback) {
		// Linear search by subtitle, and the first matching entry wins. A match returns that
		// entry's children, which may be null. A null parentId, an empty or null cache, or no
		// match all end in onSuccess with a null list, never onFailure.
		boolean find = false;
		if (parentId != null && categoryCache != null
				&& categoryCache.size() > 0) {

			for (MusicCategory cat : categoryCache) {
				if (parentId.equals(cat.subtitle)) {
					find = true;
					if (callback != null) {
						callback.onSuccess(requestId, null, cat.children, 0L);
					}
					break;
				}
			}

		}

		if (!find) {
			if (callback != null) {
				callback.onSuccess(requestId, null, null, 0L);
			}
		}
	}

	/**
	 * Blocking network I/O on the calling thread, so on Android it must run off the main thread.
	 * Any exception at any step is swallowed, and the method then returns null.
	 */
	public String getFirstRadioCoverUrl(String categoryId) {
		String coverUrl = null;

		String timestamp = timestamp();
		long seq = nextSequence();
		String sig = sign(timestamp, seq);

		String url = String
				.format("http://open.lizhi.fm/v1/tag/radio_id_list?appkey=your_app_key&timestamp=%s&seq=%d&sig=%s&id=%s&start=%d&cnt=%d",
						timestamp, seq, sig, categoryId, 0, 1);
		InputStream in = null;
		try {
			URL realUrl = new URL(url);
			// 打开和URL之间的连接
			URLConnection urlConnection = realUrl.openConnection();
			// 建立连接
			urlConnection.connect();

			in = urlConnection.getInputStream();

			if (in != null) {
				String ret = readStream(in);
				if (ret != null) {
					HashMap<String, Object> root = (HashMap<String, Object>) JSONValue
							.parse(ret);
					if (root != null) {
						ArrayList<HashMap<String, Object>> datas = (ArrayList<HashMap<String, Object>>) root
								.get("data");
						if (datas != null && datas.size() > 0) {

							// The whole data array from the first response, requested with start 0
							// and cnt 1, is serialized back to JSON and becomes the POST body for
							// radio_info.
							ret = JSONValue.toJSONString(datas);

							// The second request is signed separately with a new timestamp and
							// sequence, because the signature covers seq.
							timestamp = timestamp();
							seq = nextSequence();
							sig = sign(timestamp, seq);

							url = String
									.format("http://open.lizhi.fm/v1/radio/radio_info?appkey=your_app_key&timestamp=%s&seq=%d&sig=%s",
											timestamp, seq, sig);

							String s = ret;

							HttpURLConnection http = null;
							InputStream infoIn = null;
							OutputStream outStrm = null;
							try {
								URL _url = new URL(url);
								http = (HttpURLConnection) _url
										.openConnection();
								http.setRequestProperty("accept", "*/*");
								http.setRequestProperty("connection",
										"Keep-Alive");
								http.setRequestProperty("user-agent",
										"Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");

								http.setRequestMethod("POST");

								http.setDoOutput(true);

								http.setDoInput(true);

								http.setUseCaches(false);

								// 传入的是个JSON格式的字符串
								http.setRequestProperty("Content-Type",
										"application/json");
								// 传入的参数的长度
								http.setRequestProperty("Content-Length", String
										.valueOf(s.getBytes().length));

								// 获得输出流
								outStrm = http.getOutputStream();

								// 将参数输出到连接
								if (outStrm != null) {
									outStrm.write(s.getBytes());
									// 输出完成后刷新并关闭流
									outStrm.flush();
									outStrm.close();
								}

								// The response is read only after the body has been written and
								// the output stream closed.
								infoIn = http.getInputStream();
								if (infoIn != null) {
									ret = readStream(infoIn);
									if (ret != null) {
										root = (HashMap<String, Object>) JSONValue
												.parse(ret);
										if (root != null) {
											datas = (ArrayList<HashMap<String, Object>>) root
													.get("data");
											if (datas != null
													&& datas.size() > 0) {
												HashMap<String, Object> data = datas
														.get(0);
												if (data != null) {
													// Takes cover_thumb from the first entry only. A
													// non-string value throws ClassCastException, which
													// the surrounding catch absorbs, leaving null.
													coverUrl = (String) data
															.get("cover_thumb");
												}
											}
										}
									}
								}

							} catch (Exception e) {
							} finally {
								// Each close is wrapped separately so that a failure closing one
								// stream still lets the other close and the connection disconnect.
								try {
									if (infoIn != null) {
										infoIn.close();
									}
								} catch (Exception e2) {
								}
								try {
									if (outStrm != null) {
										outStrm.close();
									}
								} catch (Exception e2) {
								}
								if (http != null) {
									http.disconnect();
								}
							}

						}
					}
				}
			}

		} catch (Exception e) {
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (Exception e2) {
			}
		}
		// Null if either request fails, if either data array is empty or missing, or if the first
		// entry has no cover_thumb.
		return coverUrl;
	}

	@Override
	public void getTopCategories(long requestId, ResultCallback callback) {
		String timestamp = timestamp();
		long seq = nextSequence();
		String sig = sign(timestamp, seq);

		int needTags = 1;
		String url = String
				.format("http://open.lizhi.fm/v1/tag/clz_list?appkey=your_app_key&timestamp=%s&seq=%d&sig=%s&needTags=%d",
						timestamp, seq, sig, needTags);
		// The cache is cleared before the request, so a getCategories call made while this fetch
		// is in flight answers with a null list.
		categoryCache = null;
		Log.i(TAG,
				"getTopCategories====================================url="
						+ url);
		HttpRequests.doGet(url, new LizhiCategoryHandler(this, callback, requestId));

	}

}
