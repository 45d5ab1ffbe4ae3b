package com.music.channel.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Checkable;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Wraps one view, found by id under a parent, with chainable calls. Every call does nothing (or
 * returns a neutral value) when the view was not found, or is not of the kind the call needs.
 */
public class ViewQuery {
    private final View view;

    ViewQuery(View view) {
        this.view = view;
    }

    /**
     * Query over the given view itself.
     */
    public static ViewQuery $(View view) {
        return new ViewQuery(view);
    }

    /**
     * Query over the view with the given id under parent (or parent itself if it has that id).
     */
    public static ViewQuery $(View parent, int id) {
        return new ViewQuery(parent != null ? parent.findViewById(id) : null);
    }

    /**
     * The view, as the type the caller takes it as, or null when it was not found.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T get() {
        return (T) view;
    }

    public ViewQuery show() {
        return setVisibility(View.VISIBLE);
    }

    public ViewQuery hide() {
        return setVisibility(View.INVISIBLE);
    }

    public ViewQuery gone() {
        return setVisibility(View.GONE);
    }

    public ViewQuery setVisibility(int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
        return this;
    }

    /**
     * True only when the view and all its ancestors are visible.
     */
    public boolean isShown() {
        return view != null && view.isShown();
    }

    public ViewQuery setText(CharSequence text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    public ViewQuery setText(int resId) {
        if (view instanceof TextView) {
            ((TextView) view).setText(resId);
        }
        return this;
    }

    /**
     * The text of a TextView; an empty text for any other view, so callers can chain toString().
     */
    public CharSequence getText() {
        if (view instanceof TextView) {
            return ((TextView) view).getText();
        }
        return "";
    }

    public ViewQuery setTextColor(int color) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }
        return this;
    }

    public ViewQuery setImageResource(int resId) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        }
        return this;
    }

    public ViewQuery setImageDrawable(Drawable drawable) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        }
        return this;
    }

    public ViewQuery setBackgroundResource(int resId) {
        if (view != null) {
            view.setBackgroundResource(resId);
        }
        return this;
    }

    public ViewQuery setOnClickListener(View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * Sets the item click listener of a list or grid.
     */
    public ViewQuery onItemClick(AdapterView.OnItemClickListener listener) {
        if (view instanceof AdapterView) {
            ((AdapterView<?>) view).setOnItemClickListener(listener);
        }
        return this;
    }

    public ViewQuery setOnLongClickListener(View.OnLongClickListener listener) {
        if (view != null) {
            view.setOnLongClickListener(listener);
        }
        return this;
    }

    public ViewQuery performClick() {
        if (view != null) {
            view.performClick();
        }
        return this;
    }

    public ViewQuery setTag(Object tag) {
        if (view != null) {
            view.setTag(tag);
        }
        return this;
    }

    public Object getTag() {
        return view != null ? view.getTag() : null;
    }

    public ViewQuery setSelected(boolean selected) {
        if (view != null) {
            view.setSelected(selected);
        }
        return this;
    }

    public boolean isSelected() {
        return view != null && view.isSelected();
    }

    public ViewQuery setEnabled(boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
        return this;
    }

    public ViewQuery setChecked(boolean checked) {
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
        return this;
    }

    public boolean isChecked() {
        return view instanceof Checkable && ((Checkable) view).isChecked();
    }

    public ViewQuery setPadding(int left, int top, int right, int bottom) {
        if (view != null) {
            view.setPadding(left, top, right, bottom);
        }
        return this;
    }

    public ViewQuery startAnimation(Animation animation) {
        if (view != null) {
            view.startAnimation(animation);
        }
        return this;
    }

    public ViewQuery clearAnimation() {
        if (view != null) {
            view.clearAnimation();
        }
        return this;
    }

    /**
     * Sets the adapter of a list or grid.
     */
    public ViewQuery setAdapter(ListAdapter adapter) {
        if (view instanceof AbsListView) {
            ((AbsListView) view).setAdapter(adapter);
        }
        return this;
    }

    /**
     * The adapter of a list or grid (or of the list in a pull-to-refresh view), unwrapped from
     * the header/footer wrapper a ListView puts around it; for an expandable list, its expandable
     * adapter.
     */
    public Object getAdapter() {
        View list = view;
        if (list instanceof PullToRefreshBase) {
            list = ((PullToRefreshBase<?>) list).getRefreshableView();
        }
        if (list instanceof ExpandableListView) {
            return ((ExpandableListView) list).getExpandableListAdapter();
        }
        if (list instanceof AdapterView) {
            Adapter adapter = ((AdapterView<?>) list).getAdapter();
            while (adapter instanceof WrapperListAdapter) {
                adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
            }
            return adapter;
        }
        return null;
    }

    /**
     * Tells the adapter of a list or grid that its data changed, so the rows are drawn again.
     */
    public ViewQuery notifyDataSetChanged() {
        Object adapter = getAdapter();
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).notifyDataSetChanged();
        } else if (adapter instanceof BaseExpandableListAdapter) {
            ((BaseExpandableListAdapter) adapter).notifyDataSetChanged();
        }
        return this;
    }
}
