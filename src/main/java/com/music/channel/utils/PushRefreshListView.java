/*
 * List view that can show a spinning loading row as a header, a footer, or both, and asks its
 * listener to load more when scrolling stops at the top or bottom. setPushRefreshMode builds the
 * rows and registers the list as its own scroll listener; onScroll records the first and last
 * visible positions, and onScrollStateChanged acts on them once the list goes idle. The owner
 * calls notifyLoadCompleted to stop and hide the spinners when loading ends.
 */
package com.music.channel.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.music.channel.R;

public class PushRefreshListView extends ListView implements AbsListView.OnScrollListener {
    private View headerView = null;
    private View footerView = null;

    /**
     * One animation instance is shared by the header and footer spinners.
     */
    private Animation rotateAnimation = null;

    public enum Mode { NONE, BOTH, TOP, BOTTOM };
    private Mode mode = Mode.NONE;

    private OnPushRefreshListener listener = null;

    /**
     * These stay -1 until the first onScroll, and the positions count the header and footer rows.
     */
    private int firstVisibleItem = -1;
    private int lastVisibleItem = -1;

    public interface OnPushRefreshListener {
        void onPushUpRefresh();
        void onPushDownRefresh();
        void onVisibleChanged(int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    public PushRefreshListView(Context context) {
        super(context);
    }

    public PushRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PushRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Stops the animation and hides the spinner in each loading row that exists.
     */
    public void notifyLoadCompleted() {
        if (null != headerView) {
            View imageView = headerView.findViewById(R.id.auto_loading_image);
            imageView.clearAnimation();
            imageView.setVisibility(View.GONE);
        }
        if (null != footerView) {
            View imageView = footerView.findViewById(R.id.auto_loading_image);
            imageView.clearAnimation();
            imageView.setVisibility(View.GONE);
        }
    }

    public void setOnPushRefreshListener(OnPushRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * The old rows are removed before new ones are inflated, so calling this again does not stack
     * extra rows. Both rows use the same layout and differ only in which list slot they occupy.
     */
    public void setPushRefreshMode(Mode mode) {
        this.mode = mode;

        if (null != headerView) {
            this.removeHeaderView(headerView);
        }
        if (null != footerView) {
            this.removeFooterView(footerView);
        }

        if (this.mode == Mode.TOP || this.mode == Mode.BOTH) {
            headerView = View.inflate(this.getContext(), R.layout.auto_loading_item, null);
            this.addHeaderView(headerView);
        }
        if (this.mode == Mode.BOTTOM || this.mode == Mode.BOTH) {
            footerView = View.inflate(this.getContext(), R.layout.auto_loading_item, null);
            this.addFooterView(footerView);
        }

        // The scroll listener and animation are set up only for a mode that has a row to animate.
        if (this.mode != Mode.NONE) {
            this.setOnScrollListener(this);
            rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotation);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
        // With first position 5 and 10 visible items, the last visible position is 14.
        this.lastVisibleItem = firstVisibleItem + visibleItemCount - 1;

        if (listener != null) {
            listener.onVisibleChanged(firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The refresh checks run only when scrolling comes to rest, not on every scroll step.
        if (scrollState == SCROLL_STATE_IDLE) {
            // Once a header or footer is added, getAdapter returns the wrapping adapter, so
            // getCount includes those rows; 20 items plus a header and footer give 22, with the
            // footer at 21.
            ListAdapter adapter = getAdapter();
            if (null == adapter) return;

            // Position 0 is the header row when one exists, so this fires when the top of the list
            // is visible at rest.
            if (this.firstVisibleItem == 0 && (mode == Mode.TOP || mode == Mode.BOTH)) {
                if (null != headerView) {
                    View imageView = headerView.findViewById(R.id.auto_loading_image);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.startAnimation(this.rotateAnimation);
                }
                if (null != listener) {
                    listener.onPushUpRefresh();
                }
            }
            // Both checks can fire in the same idle event when the whole list fits on screen.
            if (this.lastVisibleItem == adapter.getCount() - 1 && (mode == Mode.BOTTOM || mode == Mode.BOTH)) {
                if (null != footerView) {
                    View imageView = footerView.findViewById(R.id.auto_loading_image);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.startAnimation(this.rotateAnimation);
                }
                if (null != listener) {
                    listener.onPushDownRefresh();
                }
            }
        }
    }
}
