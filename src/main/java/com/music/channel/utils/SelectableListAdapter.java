package com.music.channel.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over a list that its owner fills and changes (then calls notifyDataSetChanged()).
 * Each row is inflated from one layout and filled by an ItemRenderer. One row may be marked as
 * the selected one (the playing one, say); the renderer gets its position to draw it apart.
 */
public class SelectableListAdapter extends BaseAdapter {
    private final Context context;
    private final List<?> data;
    private final int layoutResId;
    private final ItemRenderer renderer;
    private int selectedPosition = -1;

    public SelectableListAdapter(Context context, List<?> data, int layoutResId, ItemRenderer renderer) {
        this.context = context;
        this.data = data;
        this.layoutResId = layoutResId;
        this.renderer = renderer;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (data == null || position < 0 || position >= data.size()) {
            return null;
        }
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        }
        if (renderer != null) {
            renderer.onRenderView(position, selectedPosition, view, getItem(position));
        }
        return view;
    }

    /**
     * Marks the row at position as selected (-1 for none) and redraws the rows.
     */
    public void setSelectedPostion(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPostion() {
        return selectedPosition;
    }

    /**
     * Fills one row view.
     */
    public interface ItemRenderer {
        /**
         * @param position the row's position
         * @param selectedPosition the selected row's position, -1 for none
         * @param view the row view, made from the adapter's layout (possibly reused)
         * @param data the row's element of the list
         */
        void onRenderView(int position, int selectedPosition, View view, Object data);
    }
}
