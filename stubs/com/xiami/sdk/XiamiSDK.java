/*
 * Stand-in for the Xiami music SDK (com.xiami.sdk.XiamiSDK): only the members the code calls. A
 * request goes to the service's web API, http://api.xiami.com/api?method=NAME&api_key=KEY&...
 * (answered here by the stand-in web server, stubs/com/music/channel/stub/web), and its JSON
 * body is handed back as it came.
 */
package com.xiami.sdk;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class XiamiSDK {
    private static final String API_URL = "http://api.xiami.com/api";

    private final String key;

    /** The secret is not sent: the stand-in server checks only that a key is there. */
    public XiamiSDK(Context context, String key, String secret) {
        this.key = key;
    }

    /**
     * Calls the API method with the parameters and returns the JSON body of the answer, or null
     * when the service answers with an error status. Blocks until the answer is in.
     */
    public String xiamiSDKRequest(String method, HashMap<String, Object> params) throws IOException {
        StringBuilder url = new StringBuilder(API_URL).append("?method=").append(URLEncoder.encode(method, "UTF-8"))
                .append("&api_key=").append(URLEncoder.encode(key, "UTF-8"));
        for (Map.Entry<String, Object> e : params.entrySet()) {
            url.append('&').append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
