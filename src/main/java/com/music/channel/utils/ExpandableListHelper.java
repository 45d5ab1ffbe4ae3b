package com.music.channel.utils;

import java.util.List;

/**
 * Types an expandable list is built from.
 */
public class ExpandableListHelper {
    /**
     * A group row whose child rows are the elements of getChildList().
     */
    public interface GroupItem {
        List<? extends Object> getChildList();
    }
}
