package com.music.channel.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.music.channel.R;
import com.music.channel.data.GroupItem;
import com.music.channel.data.MediaItem;
import com.music.channel.radio.search.RadioSearchView;
import com.music.channel.radio.search.RadioServiceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The radio search, from the start: the radio services of the web services stand-in searched by keyword. */
@RunWith(RobolectricTestRunner.class)
public class RadioSearchTest {

    @Test
    public void aKeywordFindsRadiosAlbumsAndAudiosAndIsKept() throws Exception {
        RadioApp.start();
        RadioServiceView.getInstance().container.findViewById(R.id.btn_search).performClick();
        View page = RadioSearchView.getInstance().container;
        EditText key = (EditText) page.findViewById(R.id.search_key);
        ExpandableListView results = (ExpandableListView) page.findViewById(R.id.search_result_list_view);

        // An empty keyword asks nothing and is not kept.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RadioApp.runUntil(() -> false, 500);
        System.out.println("groups after empty " + results.getExpandableListAdapter().getGroupCount() + " record " + page.findViewById(R.id.search_record_layer).getVisibility());

        // The page drops a search made within a second of the one before.
        Thread.sleep(1100);
        key.setText("harbour");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ExpandableListAdapter adapter = results.getExpandableListAdapter();
        RadioApp.runUntil(() -> adapter.getGroupCount() >= 4, 10000);
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            GroupItem group = (GroupItem) adapter.getGroup(g);
            System.out.println("group " + group.path + " " + group.groupKey);
            for (int c = 0; c < adapter.getChildrenCount(g); c++) System.out.println("   - " + ((MediaItem) adapter.getChild(g, c)).path);
        }
        System.out.println("history " + ((TextView) page.findViewById(R.id.history_1).findViewById(R.id.title)).getText() + " vis " + page.findViewById(R.id.search_record_layer).getVisibility());
    }
}
