/*
 * Static helpers that each send one asynchronous HTTP request through the loopj AsyncHttpClient
 * and hand the response to the caller's AsyncHttpResponseHandler. Every method first rejects an
 * empty URL or a null handler with IllegalArgumentException, then builds a fresh client, so no
 * settings carry over between calls unless a PersistentCookieStore is passed in. String bodies are
 * wrapped as UTF-8 entities, and the content type is either fixed by the method or given by the
 * caller.
 */
package com.music.channel.utils;

import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;

public final class HttpRequests {
    public static void doDelete(final String url, final AsyncHttpResponseHandler res) {
        if (TextUtils.isEmpty(url) || res == null)
            throw new IllegalArgumentException();

        AsyncHttpClient client = new AsyncHttpClient();
        client.delete(url, res);
    }

    public static void doGet(String url, final AsyncHttpResponseHandler res) {
        if (TextUtils.isEmpty(url) || res == null)
            throw new IllegalArgumentException();

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(url, res);
    }

    /**
     * Same as the plain GET, except that a non-null cookieStore is attached so the request uses
     * that store's cookies; null leaves the new client's default store.
     */
    public static void doGet(String url, PersistentCookieStore cookieStore, final AsyncHttpResponseHandler res) {
        if (TextUtils.isEmpty(url) || res == null)
            throw new IllegalArgumentException();

        AsyncHttpClient client = new AsyncHttpClient();
        if (cookieStore != null) {
            client.setCookieStore(cookieStore);
        }
        client.get(url, res);
    }

    public static void doPost(String url, final String param, PersistentCookieStore cookieStore, final AsyncHttpResponseHandler res) {
        if (TextUtils.isEmpty(url) || res == null)
            throw new IllegalArgumentException();

        // A null param sends the POST with no body; if UTF-8 were rejected, the exception is only
        // printed and the request still goes out with a null entity.
        StringEntity entity = null;
        try {
            entity = (param != null) ? new StringEntity(param, HTTP.UTF_8) : null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        AsyncHttpClient client = new AsyncHttpClient();
        if (cookieStore != null) {
            client.setCookieStore(cookieStore);
        }
        // The null first argument means no Context is tied to the request, and the body is
        // labelled application/json.
        client.post(null, url, entity, "application/json", res);
    }

    public static void doPost(String url, final String content, final String kind, final AsyncHttpResponseHandler res) {
        if (TextUtils.isEmpty(url) || res == null)
            throw new IllegalArgumentException();

        StringEntity entity = null;
        try {
            entity = (content != null) ? new StringEntity(content, HTTP.UTF_8) : null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        AsyncHttpClient client = new AsyncHttpClient();
        // kind is passed through unchanged as the Content-Type, and a null content posts no body.
        client.post(null, url, entity, kind, res);
    }

    public static void doPostByFormData(String url, Header[] headers, String kind, final byte[] body, final AsyncHttpResponseHandler res) {
        if (TextUtils.isEmpty(url) || res == null)
            throw new IllegalArgumentException();

        // Raw bytes are sent unchanged along with the caller's headers, with kind as the
        // Content-Type; a null body posts no entity.
        ByteArrayEntity entity = (body != null) ? new ByteArrayEntity(body) : null;

        AsyncHttpClient client = new AsyncHttpClient();
        client.post(null, url, headers, entity, kind, res);
    }

    public static void doPostHtmlForm(String url, final String content, final AsyncHttpResponseHandler res) {
        if (TextUtils.isEmpty(url) || res == null)
            throw new IllegalArgumentException();

        StringEntity entity = null;
        try {
            entity = (content != null) ? new StringEntity(content, HTTP.UTF_8) : null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        AsyncHttpClient client = new AsyncHttpClient();
        // The caller must already have encoded content as form fields, because it is only wrapped
        // as UTF-8 text under the form content type.
        client.post(null, url, entity, "application/x-www-form-urlencoded", res);
    }
}
