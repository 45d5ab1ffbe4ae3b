/*
 * Groups MediaItem entries under a name and key for an expandable list; getChildList hands back
 * the items list itself, not a copy, so pendingItems never appear among the shown children.
 */
package com.music.channel.data;

import com.music.channel.utils.ExpandableListHelper;

import java.util.ArrayList;
import java.util.List;

// 分组选项 使用ExpandableListView控件
public class GroupItem extends MediaItem implements ExpandableListHelper.GroupItem {
    // 组名
    public String groupName = null;
    // 组关键字
    public String groupKey = null;
    // 本组选项容器
    public ArrayList<MediaItem> items = new ArrayList<MediaItem>();
    // tree折叠状态
    public boolean collapsed = false;
    // 待提交对象 group item
    public ArrayList<MediaItem> pendingItems = new ArrayList<MediaItem>();

    @Override
    public List<? extends Object> getChildList() {
        return items;
    }
}
