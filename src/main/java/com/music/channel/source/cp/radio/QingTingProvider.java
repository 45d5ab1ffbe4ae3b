/*
 * Lists radio categories, channel lists, program lists and live schedules, and runs searches,
 * against a remote open radio API that requires an access token. The token lives in the static
 * volatile accessToken, shared by all instances. Each asynchronous method first checks it; when it
 * is null, the method posts a client-credentials form and passes a callback object built from its
 * own arguments. Otherwise it builds a URL carrying the token and hands the response to a handler
 * object. The three fixed top categories use the subtitle keys "AOD", "live_area" and "live_type",
 * which getCategories, getAlbumOrRadioList and getFirstRadioCoverUrl switch on.
 */
package com.music.channel.source.cp.radio;

import android.content.Context;

import com.music.channel.R;
import com.music.channel.data.MusicCategory;
import com.music.channel.source.cp.SourceCallbacks.ResultCallback;
import com.music.channel.utils.HttpRequests;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.simple.JSONValue;

public class QingTingProvider implements RadioProvider {
    static final String TAG = QingTingProvider.class.getSimpleName();

    private Context context = null;

    public static final String Type_all = "all";
    public static final String Type_channel_live = "channel_live";
    public static final String Type_channel_ondemand = "channel_ondemand";
    public static final String Type_program_ondemand = "program_ondemand";

    /**
     * Receives the outcome of a token request: the token string on success, or a code and message
     * on failure.
     */
    public interface TokenCallback {
        void onSuccess(String token);

        void onFailure(int code, String message);
    }

    // Set and cleared on the main thread; the cover lookup, off that thread, reads it once and
    // sets it only to a token it got.
    static volatile String accessToken = null;

    public QingTingProvider(Context ctx) {
        context = ctx;
    }

    /**
     * Reads to end of stream in 1 KB chunks and decodes with the platform default charset. The
     * caller closes the input.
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

    /**
     * Clears the token first, so every method called meanwhile sees null and takes its
     * token-request path too. The client credentials travel as the form body, and the grant type
     * travels in the query string. The result is delivered through TokenRequestCallback, which
     * wraps the given callback.
     */
    static void requestAccessToken(TokenCallback callback) {
        accessToken = null;
        String content = "client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET";
        HttpRequests.doPostHtmlForm("http://api.open.qingting.fm/access?&grant_type=client_credentials", content,
                new TokenRequestCallback(callback));
    }

    /**
     * Static, so it needs no provider instance. The query is URL-encoded as UTF-8 and used as a
     * path segment; "a b", for example, becomes "a+b". Because UTF-8 is always supported, the
     * raw-query fallback is not reached in practice.
     */
    public static void doSearch(final long requestId, final Context context, final String query,
                                final ResultCallback callback) {
        if (accessToken == null) {
            requestAccessToken(new SearchRetryCallback(requestId, context, query, callback));
        } else {
            String q = null;
            try {
                q = URLEncoder.encode(query, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                q = query;
            }
            HttpRequests.doGet(
                    String.format("http://api.open.qingting.fm/search/%s/type/all?access_token=%s", q, accessToken),
                    new SearchCallback(requestId, context, query, callback));
        }
    }

    @Override
    public void getAlbumOrRadioList(final long requestId, final String albumType, final String categoryId, final int start,
                                    final int count, final ResultCallback callback) {
        if (accessToken == null) {
            requestAccessToken(new AlbumListCallback(this, requestId, albumType, categoryId, start, count, callback));
        } else {
            String url = null;
            boolean isOnlineRadio = false;
            // Page numbers are 1-based and derived by integer division. start 40 with count 20
            // gives page 3, and start 25 with count 20 gives page 2, rounding down to offset 20. A
            // count of 0 throws ArithmeticException.
            if ("AOD".equals(albumType)) {
                url = String.format(
                        "http://api.open.qingting.fm/v6/media/categories/%s/channels/order/0/curpage/%d/pagesize/%d?access_token=%s",
                        categoryId, start / count + 1, count, accessToken);
                isOnlineRadio = false;
            } else if ("live_area".equals(albumType) || "live_type".equals(albumType)) {
                url = String
                        .format("http://api.open.qingting.fm/v6/media/categories/5/channels/order/0/attr/%s/curpage/%d/pagesize/%d?access_token=%s",
                                categoryId, start / count + 1, count, accessToken);
                isOnlineRadio = true;
            } else {
                // Any other album type fails with code -1 without a request.
                if (callback != null) {
                    callback.onFailure(requestId, -1, "Args Error!");
                }
                return;
            }

            // isOnlineRadio tells the handler whether the list holds live channels (true) or
            // on-demand channels (false).
            HttpRequests.doGet(url, new AttrListCallback(this, requestId, albumType, categoryId, start, count, callback,
                    isOnlineRadio));
        }
    }

    @Override
    public void getAudioList(final long requestId, String albumId, final String categoryId, final String category,
                             final String artist, int start, int count, final ResultCallback callback) {

        if (accessToken == null) {
            requestAccessToken(new AudioListRetry(this, requestId, albumId, categoryId, category, artist, start, count,
                    callback));
        } else {
            // albumId is used as the on-demand channel id, with the same 1-based page conversion
            // as getAlbumOrRadioList, so count must not be 0.
            String url = String.format(
                    "http://api.open.qingting.fm/v6/media/channelondemands/%s/programs/curpage/%d/pagesize/%d?access_token=%s",
                    albumId, start / count + 1, count, accessToken);
            HttpRequests.doGet(url,
                    new QingTingAudioListHandler(this, requestId, albumId, categoryId, category, artist, start, count, callback));
        }
    }

    /**
     * Fetches today's schedule for one live channel, with the same token check as the other
     * methods.
     */
    public void getAudioList4Live(final long requestId, final String channelId,
                                  final ResultCallback callback) {
        if (accessToken == null) {
            requestAccessToken(new LiveProgramRetryCallback(this, requestId, channelId, callback));
        } else {
            Calendar c = Calendar.getInstance();
            c.setFirstDayOfWeek(Calendar.MONDAY);
            // Monday is day 1 and Sunday day 7, as the week above starts; DAY_OF_WEEK itself
            // always counts from Sunday.
            int day = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;

            // For Sunday, DAY_OF_WEEK is 1, and (1 + 5) % 7 + 1 = 7. For Monday it is 2, and (2 +
            // 5) % 7 + 1 = 1. For Saturday it is 7, giving 6.
            String url = String.format("http://api.open.qingting.fm/v6/media/channellives/%s/programs/day/%d?access_token=%s",
                    channelId, day, accessToken);

            HttpRequests.doGet(url, new LiveProgramCallback(this, requestId, channelId, callback));
        }
    }

    @Override
    public void getCategories(final long requestId, final String categoryId, final ResultCallback callback) {
        if (accessToken == null) {
            requestAccessToken(new CategoryRetryCallback(this, requestId, categoryId, callback));
        } else {
            // "live_area" and "live_type" fetch the same category 5 endpoint and differ only in
            // the handler that reads the response.
            if ("AOD".equals(categoryId)) {
                HttpRequests.doGet(String.format("http://api.open.qingting.fm/v6/media/categories?access_token=%s", accessToken),
                        new AodCategoryCallback(this, requestId, categoryId, callback));
            } else if ("live_area".equals(categoryId)) {
                HttpRequests.doGet(String.format("http://api.open.qingting.fm/v6/media/categories/5?access_token=%s", accessToken),
                        new LiveAreaCallback(this, requestId, categoryId, callback));
            } else if ("live_type".equals(categoryId)) {
                HttpRequests.doGet(String.format("http://api.open.qingting.fm/v6/media/categories/5?access_token=%s", accessToken),
                        new LiveTypeCallback(this, requestId, categoryId, callback));
            }
        }
    }

    /**
     * Blocking network I/O on the calling thread. The token is read once into a local, so a
     * concurrent clear by requestAccessToken does not change it midway. If none is held, a token
     * is fetched synchronously first.
     */
    public String getFirstRadioCoverUrl(String categoryType, String categoryId) {
        String coverUrl = null;
        String token = accessToken;
        if (token == null) {
            try {
                URL realUrl = new URL("http://api.open.qingting.fm/access?&grant_type=client_credentials");
                HttpURLConnection http = (HttpURLConnection) realUrl.openConnection();
                // 设置通用的请求属性
                http.setRequestProperty("accept", "*/*");
                http.setRequestProperty("connection", "Keep-Alive");
                http.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");
                // 设置POST方式
                http.setRequestMethod("POST");
                // 发送POST请求必须设置允许输出
                http.setDoOutput(true);
                // 发送POST请求必须设置允许输入
                // setDoInput的默认值就是true
                http.setDoInput(true);
                // 传入的参数的长度
                String content = "client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET";
                // Content-Length is the byte count of the same content string that is written
                // below.
                http.setRequestProperty("Content-Length", String.valueOf(content.getBytes().length));

                // 获得输出流
                OutputStream outStrm = http.getOutputStream();
                // 将参数输出到连接
                if (outStrm != null) {
                    try {
                        outStrm.write(content.getBytes());
                        // 输出完成后刷新并关闭流
                        outStrm.flush();
                    } catch (IOException e) {
                        // On a write failure the connection is dropped and the exception rethrown
                        // to the outer catch. That catch ends the token attempt with token still
                        // null, so no cover request follows.
                        http.disconnect();
                        throw e;
                    } finally {
                        outStrm.close();
                    }
                }

                InputStream inputStream = http.getInputStream();
                if (inputStream == null) {
                    return null;
                }

                if (inputStream != null) {
                    try {
                        String ret = readStream(inputStream);
                        if (ret != null) {
                            HashMap<String, Object> root = (HashMap<String, Object>) JSONValue.parse(ret);
                            if (root != null) {
                                // Only a non-null token is stored in the shared field. A missing
                                // or non-string access_token leaves token null, and the method
                                // returns null without requesting a cover.
                                token = (String) root.get("access_token");
                                if (token != null) {
                                    accessToken = token;
                                }
                            }
                        }
                    } catch (Exception e) {
                    } finally {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        // Runs with either the token already held or the one just fetched; a null token skips
        // straight to returning null.
        if (token != null) {
            InputStream in = null;
            String url = null;
            // Requests page 1 with page size 1, so at most the first channel of the category is
            // examined.
            if ("AOD".equals(categoryType)) {
                url = String
                        .format("http://api.open.qingting.fm/v6/media/categories/%s/channels/order/0/curpage/%d/pagesize/%d?access_token=%s",
                                categoryId, 1, 1, token);
            } else if ("live_area".equals(categoryType) || "live_type".equals(categoryType)) {
                url = String
                        .format("http://api.open.qingting.fm/v6/media/categories/5/channels/order/0/attr/%s/curpage/%d/pagesize/%d?access_token=%s",
                                categoryId, 1, 1, token);
            } else {
                // An unrecognized category type returns null without any request.
                return coverUrl;
            }

            try {
                URL realUrl = new URL(url);
                // 打开和URL之间的连接
                URLConnection urlConnection = realUrl.openConnection();
                // 建立连接
                urlConnection.connect();

                in = urlConnection.getInputStream();
                if (in == null) {
                    return coverUrl;
                }

                if (in != null) {
                    try {
                        String ret = readStream(in);
                        if (ret != null) {
                            HashMap<String, Object> root = (HashMap<String, Object>) JSONValue.parse(ret);
                            if (root != null) {
                                // The cover is data[0].thumbs.small_thumb. A missing level gives
                                // null, and a wrong JSON type throws a ClassCastException that the
                                // inner catch absorbs.
                                ArrayList<HashMap<String, Object>> datas = (ArrayList<HashMap<String, Object>>) root.get("data");
                                if (datas != null && datas.size() > 0) {
                                    HashMap<String, Object> data = datas.get(0);
                                    if (data != null) {
                                        HashMap<String, Object> thumbs = (HashMap<String, Object>) data.get("thumbs");
                                        if (thumbs != null) {
                                            coverUrl = (String) thumbs.get("small_thumb");
                                        }
                                    }
                                }
                            }

                        }

                    } catch (Exception e) {
                    } finally {
                        if (in != null) {
                            in.close();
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

        }

        // Null on any failure, on an empty data array, or when the first channel has no small
        // thumb.
        return coverUrl;
    }

    /**
     * Needs no token and no network. It builds a new list on each call and calls onSuccess
     * synchronously on the calling thread. All three entries are marked expanded, and their
     * subtitles are the keys the other methods switch on.
     */
    @Override
    public void getTopCategories(long requestId, ResultCallback callback) {
        ArrayList<MusicCategory> list = new ArrayList<>();
        MusicCategory cat = new MusicCategory();
        cat.subtitle = "AOD"; // 点播频道
        cat.path = context.getString(R.string.aod_radio);
        cat.expanded = true;
        cat.level = R.drawable.list_fm;
        cat.type = 1204;
        list.add(cat);
        cat = new MusicCategory();
        cat.subtitle = "live_area"; // 直播电台
        cat.path = context.getString(R.string.live_radio_by_area);
        cat.expanded = true;
        cat.level = R.drawable.list_live_area;
        cat.type = 1204;
        list.add(cat);
        cat = new MusicCategory();
        cat.subtitle = "live_type";
        cat.path = context.getString(R.string.live_radio_by_type);
        cat.expanded = true;
        cat.level = R.drawable.list_live_category;
        cat.type = 1204;
        list.add(cat);

        if (callback != null) {
            callback.onSuccess(requestId, null, list, 0L);
        }
    }
}
