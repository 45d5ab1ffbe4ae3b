/*
 * Checks that ExpandableSelectableAdapter reads children from each group's getChildList and passes
 * the selected group and child to the GroupRenderer. Two groups hold a and b, then c; the renderer
 * adds an asterisk to a child whose indices match the selection.
 */
package com.music.channel.utils;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.music.channel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Children come from each group's child list; the renderer is told which child is selected. */
@RunWith(RobolectricTestRunner.class)
public class ExpandableSelectableAdapterTest {
    static class Group implements ExpandableListHelper.GroupItem {
        final List<String> children;

        Group(String... children) {
            this.children = Arrays.asList(children);
        }

        @Override
        public List<? extends Object> getChildList() {
            return children;
        }
    }

    @Test
    public void childrenAndSelectionReachTheRenderer() {
        final List<String> rendered = new ArrayList<String>();
        ExpandableSelectableAdapter adapter = new ExpandableSelectableAdapter(RuntimeEnvironment.getApplication(),
                Arrays.asList(new Group("a", "b"), new Group("c")), R.layout.search_result_list_view_item_group,
                R.layout.list_view_item_4_music_list_source, new ExpandableSelectableAdapter.GroupRenderer() {
                    @Override
                    public void onRenderGroupView(int group, int selectedGroup, View view, Object data) {
                    }

                    @Override
                    public void onRenderChildView(int group, int selectedGroup, int child, int selectedChild,
                            View view, Object data) {
                        boolean selected = group == selectedGroup && child == selectedChild;
                        rendered.add(data + (selected ? "*" : ""));
                    }
                });
        assertEquals(2, adapter.getChildrenCount(0));
        // getChild returns the element of the group's list as is, here the string c in group 1 at
        // position 0.
        assertEquals("c", adapter.getChild(1, 0));

        // Selecting group 0, child 1 means only b gets the asterisk: a is child 0 of the same
        // group, and c belongs to group 1.
        adapter.setSelectedPostion(0, 1);
        // With a null convert view and parent, the adapter must create the row itself before it
        // calls the renderer.
        adapter.getChildView(0, 0, false, null, null);
        adapter.getChildView(0, 1, true, null, null);
        adapter.getChildView(1, 0, true, null, null);
        assertEquals("[a, b*, c]", rendered.toString());
    }
}
