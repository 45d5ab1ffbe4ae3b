/*
 * List view that refuses every touch event itself, so the user cannot scroll or fling it by
 * dragging.
 */
package com.music.channel.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class LyricsListView extends ListView {
    public LyricsListView(Context context) {
        super(context);
    }

    public LyricsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LyricsListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Declining ACTION_DOWN also means the rest of that gesture is not delivered to this
        // method.
        return false;   // This is a read only view, so return false
    }
}
