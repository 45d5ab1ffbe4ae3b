/*
 * Adapts the owner's list of groups for an expandable list view. Every position lookup is
 * bounds-checked and returns null or zero instead of throwing, and child lists come only from
 * groups that are ExpandableListHelper.GroupItem. Row views are reused when the list passes one
 * in, otherwise inflated. Each row is then handed to the renderer together with the stored
 * selection, so the highlighting is drawn entirely by the renderer.
 */
package com.music.channel.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.List;

/**
 * Expandable list adapter over a list of groups (ExpandableListHelper.GroupItem) that its owner
 * fills and changes. Group and child rows are inflated from their own layouts and filled by a
 * GroupRenderer. One child may be marked as the selected one, by group and child position.
 */
public class ExpandableSelectableAdapter extends BaseExpandableListAdapter {
    private final Context context;
    /**
     * The list passed in is kept by reference, so the owner's later changes show after
     * notifyDataSetChanged().
     */
    private final List<?> groups;
    private final int groupLayoutResId;
    private final int childLayoutResId;
    private final GroupRenderer renderer;
    /**
     * Both start at -1, meaning no child is selected.
     */
    private int selectedGroupPosition = -1;
    private int selectedChildPosition = -1;

    public ExpandableSelectableAdapter(Context context, List<?> groups, int groupLayoutResId, int childLayoutResId,
            GroupRenderer renderer) {
        this.context = context;
        this.groups = groups;
        this.groupLayoutResId = groupLayoutResId;
        this.childLayoutResId = childLayoutResId;
        this.renderer = renderer;
    }

    /**
     * Null when the position is out of range or the group is not a GroupItem; getChildrenCount
     * turns this into 0 children and getChild into a null child.
     */
    private List<? extends Object> children(int groupPosition) {
        Object group = getGroup(groupPosition);
        if (group instanceof ExpandableListHelper.GroupItem) {
            return ((ExpandableListHelper.GroupItem) group).getChildList();
        }
        return null;
    }

    @Override
    public int getGroupCount() {
        return groups != null ? groups.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<? extends Object> children = children(groupPosition);
        return children != null ? children.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // A bad position yields null rather than an exception, so renderers can receive null data.
        if (groups == null || groupPosition < 0 || groupPosition >= groups.size()) {
            return null;
        }
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List<? extends Object> children = children(groupPosition);
        if (children == null || childPosition < 0 || childPosition >= children.size()) {
            return null;
        }
        return children.get(childPosition);
    }

    /**
     * Ids are just positions, and hasStableIds reports false.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups: child 0 of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // With a null root, the layout's own root layout params are not applied.
            view = View.inflate(context, groupLayoutResId, null);
        }
        if (renderer != null) {
            // Group rows get only the selected group position; comparing it with groupPosition is
            // up to the renderer.
            renderer.onRenderGroupView(groupPosition, selectedGroupPosition, view, getGroup(groupPosition));
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = View.inflate(context, childLayoutResId, null);
        }
        if (renderer != null) {
            // A child is the selected one only when both pairs match, so with (2, 0) selected,
            // child 0 of group 1 must not be highlighted.
            renderer.onRenderChildView(groupPosition, selectedGroupPosition, childPosition, selectedChildPosition, view,
                    getChild(groupPosition, childPosition));
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Marks the child at (groupPosition, childPosition) as selected; -1, -1 for none. Call
     * notifyDataSetChanged() to redraw.
     */
    public void setSelectedPostion(int groupPosition, int childPosition) {
        // Positions are not checked against the lists, so a selection left stale by list changes
        // stays until it is reset.
        selectedGroupPosition = groupPosition;
        selectedChildPosition = childPosition;
    }

    /**
     * The selected group and child positions, {-1, -1} for none.
     */
    public int[] getSelectedPostion() {
        // A new array each call, so changing it does not touch the adapter's selection.
        return new int[] { selectedGroupPosition, selectedChildPosition };
    }

    /**
     * Fills group and child row views.
     */
    public interface GroupRenderer {
        void onRenderGroupView(int groupPosition, int selectedGroupPosition, View view, Object data);

        void onRenderChildView(int groupPosition, int selectedGroupPosition, int childPosition,
                int selectedChildPosition, View view, Object data);
    }
}
