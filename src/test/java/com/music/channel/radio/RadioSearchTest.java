/*
 * Opens the radio search from the service page and drives its keyword field through the editor's
 * search action. An empty keyword comes first and must give no result groups and leave the history
 * layer hidden. Then "harbour" must fill six groups, each starting with a Harbour item, and show
 * the keyword as the first history entry.
 */
package com.music.channel.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.music.channel.Services;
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
        ExpandableListAdapter results = ((ExpandableListView) page.findViewById(R.id.search_result_list_view)).getExpandableListAdapter();

        // An empty keyword asks nothing and is not kept in the history.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A condition that never holds makes runUntil wait its full 1.1 seconds, so any search the
        // empty keyword might have started has time to answer before the counts are checked.
        Services.runUntil(() -> false, 1100);
        assertEquals(0, results.getGroupCount());
        assertEquals(View.GONE, page.findViewById(R.id.search_record_layer).getVisibility());

        key.setText("harbour");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Albums and audios of one service, radios and programs of three.
        assertTrue("no results", Services.runUntil(() -> results.getGroupCount() == 6, 10000));
        for (int g = 0; g < results.getGroupCount(); g++) {
            GroupItem group = (GroupItem) results.getGroup(g);
            assertTrue(group.path, ((MediaItem) results.getChild(g, 0)).path.startsWith("Harbour"));
        }
        assertEquals("harbour", ((TextView) page.findViewById(R.id.history_1).findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.search_record_layer).getVisibility());
    }
}
