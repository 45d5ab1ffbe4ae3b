/*
 * Stand-in for the wheel widget library's WheelView: a small replacement with only the members the
 * app calls. It shows the current item with one item above and below; a vertical drag of one row
 * height moves to the next or previous item, going round at the ends.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import kankan.wheel.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of adapter items.
 */
public class WheelView extends LinearLayout {
    private static final int VISIBLE_ITEMS = 3;

    private WheelViewAdapter viewAdapter = null;
    private int currentItem = 0;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private float lastTouchY = 0;

    public WheelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.viewAdapter = adapter;
        this.currentItem = 0;
        rebuildItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to the item (kept within the adapter's range) and tells the listeners when it changed.
     */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        index = Math.max(0, Math.min(count - 1, index));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
            rebuildItems();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return false;
        }
        int rowHeight = Math.max(1, getHeight() / VISIBLE_ITEMS);
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            lastTouchY = event.getY();
            return true;
        case MotionEvent.ACTION_MOVE:
            float delta = event.getY() - lastTouchY;
            if (Math.abs(delta) >= rowHeight) {
                int count = viewAdapter.getItemsCount();
                int step = delta > 0 ? -1 : 1;
                lastTouchY = event.getY();
                setCurrentItem((currentItem + step + count) % count);
            }
            return true;
        default:
            return true;
        }
    }

    /** Shows the current item in the middle row with its neighbours. */
    private void rebuildItems() {
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        for (int i = -(VISIBLE_ITEMS / 2); i <= VISIBLE_ITEMS / 2; i++) {
            int index = currentItem + i;
            if (count > 0 && index >= 0 && index < count) {
                View item = viewAdapter.getItem(index, null, this);
                if (item != null) {
                    addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
                }
            } else {
                addView(new View(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            }
        }
    }
}
