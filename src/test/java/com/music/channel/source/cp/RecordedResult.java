package com.music.channel.source.cp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.music.channel.data.MediaItem;

import java.util.ArrayList;

/**
 * Records the answer a provider gives to one request. await() runs the main looper, where the
 * HTTP response handlers report, until the answer is in.
 */
public final class RecordedResult implements SourceCallbacks.ResultCallback {
    public volatile boolean done;
    public volatile boolean failed;
    public volatile long requestId;
    public volatile int status;
    public volatile ArrayList<? extends MediaItem> items;
    public volatile long total;

    @Override
    public void onSuccess(long requestId, MediaItem parentItem, ArrayList<? extends MediaItem> children, long total) {
        this.requestId = requestId;
        this.items = children;
        this.total = total;
        done = true;
    }

    @Override
    public void onFailure(long requestId, int status, String message) {
        this.requestId = requestId;
        this.status = status;
        failed = true;
        done = true;
    }

    public RecordedResult await() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("the provider gave no answer", done);
        return this;
    }

    /** The item at index, cast to the type the test expects. */
    @SuppressWarnings("unchecked")
    public <T extends MediaItem> T item(int index) {
        return (T) items.get(index);
    }
}
