/*
 * A titled group of SectionItem entries for an expandable list; getChildList returns the sections
 * list itself, so edits to it show up directly.
 */
package com.music.channel.data;

import com.music.channel.utils.ExpandableListHelper;

import java.util.ArrayList;
import java.util.List;

public class SectionGroup implements ExpandableListHelper.GroupItem {
    // 标头名称
    public String sectionTitle = null;
    // 单元项目
    public ArrayList<SectionItem> sections = new ArrayList<SectionItem>();

    @Override
    public List<? extends Object> getChildList() {
        return sections;
    }
}
