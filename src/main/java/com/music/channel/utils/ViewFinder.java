package com.music.channel.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Finds views and hands them back as a query (a ViewQuery) for chained calls; also loads a bitmap
 * from a URL for a view, and opens the body of an HTTP GET or POST as a stream.
 */
public class ViewFinder extends ViewQuery {
    private static final String TAG = "ViewFinder";

    /**
     * The longest side, in pixels, that loadImageLimited decodes an image to.
     */
    static final int LIMITED_SIDE_LEN = 400;

    ViewFinder(View view) {
        super(view);
    }

    /**
     * Query over the given view itself.
     */
    public static ViewFinder $(View view) {
        return new ViewFinder(view);
    }

    /**
     * Query over the view with the given id under parent (or parent itself if it has that id).
     */
    public static ViewFinder $(View parent, int id) {
        return new ViewFinder(parent != null ? parent.findViewById(id) : null);
    }

    /**
     * Same as $(view).
     */
    public static ViewFinder find(View view) {
        return $(view);
    }

    /**
     * Same as $(parent, id).
     */
    public static ViewFinder find(View parent, int id) {
        return $(parent, id);
    }

    /**
     * Loads and decodes the image at url on the calling thread; null when it cannot be had.
     */
    static Bitmap loadBitmap(String url) {
        return decode(url, 0);
    }

    /**
     * Loads the image at url, decoded to at most LIMITED_SIDE_LEN pixels a side, on the calling
     * thread, and posts it to the view.
     */
    static void loadImageLimited(ImageView imageView, String url) {
        Bitmap bitmap = decode(url, LIMITED_SIDE_LEN);
        if (bitmap != null) {
            imageView.post(new LimitedImageApplyTask(new LimitedImageHolder(imageView), bitmap));
        }
    }

    /**
     * Decodes the image at url, sampled down so that its longest side is near maxSideLen (0: full
     * size).
     */
    private static Bitmap decode(String url, int maxSideLen) {
        if (url == null || url.length() == 0) {
            return null;
        }
        InputStream is = null;
        try {
            URLConnection conn = new URL(url).openConnection();
            conn.connect();
            is = conn.getInputStream();
            byte[] data = ImageLoader.readStream(is);
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (maxSideLen > 0) {
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, options);
                int max = Math.max(options.outWidth, options.outHeight);
                options.inSampleSize = 1;
                while ((max + options.inSampleSize - 1) / options.inSampleSize > maxSideLen) {
                    options.inSampleSize *= 2;
                }
                options.inJustDecodeBounds = false;
            }
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (Exception e) {
            Log.w(TAG, "load image failed: " + url, e);
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
    }

    /**
     * Receives the body of an HTTP request: execute with the body, or error; then finish.
     */
    public interface StreamCallback {
        void execute(InputStream in);

        /**
         * code 1: no body was had.
         */
        void error(int code);

        void finish();
    }

    /**
     * The body of a GET of url, or null when the request fails. params, headers and cookies may
     * be null.
     */
    static InputStream get_stream(String url, HttpParams params, Header[] headers, Cookie[] cookies) {
        try {
            return execute(new HttpGet(url), params, headers, cookies);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "bad url: " + url, e);
            return null;
        }
    }

    /**
     * The body of a POST of entity to url, or null when the request fails. params, headers,
     * cookies and entity may be null.
     */
    static InputStream post_stream(String url, HttpParams params, Header[] headers, Cookie[] cookies, HttpEntity entity) {
        try {
            HttpPost post = new HttpPost(url);
            if (entity != null) {
                post.setEntity(entity);
            }
            return execute(post, params, headers, cookies);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "bad url: " + url, e);
            return null;
        }
    }

    private static InputStream execute(HttpRequestBase request, HttpParams params, Header[] headers, Cookie[] cookies) {
        DefaultHttpClient client = params != null ? new DefaultHttpClient(params) : new DefaultHttpClient();
        if (headers != null) {
            request.setHeaders(headers);
        }
        if (cookies != null) {
            for (Cookie cookie : cookies) {
                client.getCookieStore().addCookie(cookie);
            }
        }
        try {
            HttpResponse response = client.execute(request);
            if (response.getStatusLine().getStatusCode() >= 400) {
                Log.w(TAG, "request failed: " + request.getURI() + " status " + response.getStatusLine().getStatusCode());
                return null;
            }
            HttpEntity body = response.getEntity();
            return body != null ? body.getContent() : null;
        } catch (Exception e) {
            Log.w(TAG, "request failed: " + request.getURI(), e);
            return null;
        }
    }
}
