/*
 * Stand-in for the wheel widget library's WheelViewAdapter: only the members WheelView uses.
 */
package kankan.wheel.widget.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * Gives a wheel its item count and the view of each item.
 */
public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);
}
