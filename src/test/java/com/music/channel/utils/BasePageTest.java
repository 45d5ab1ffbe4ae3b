/*
 * Tests BasePage's child switching and key routing with a Page subclass that records each
 * life-cycle call as text. setUp builds a root page with two children under the ids 1 and 2 and
 * shows the root; no child is shown yet. The assertions compare the recorded call lists whole, so
 * they fix the exact order of the init, show, hide and final calls.
 */
package com.music.channel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Child pages switched by id: one child shows, the one left is hidden or dropped, keys go down first. */
@RunWith(RobolectricTestRunner.class)
public class BasePageTest {
    /** Records its life-cycle calls; consumes the back key when asked to. */
    static class Page extends BasePage {
        final List<String> calls = new ArrayList<String>();
        boolean consumeBack = false;

        Page(Context context) {
            super(context, false);
        }

        @Override public void onInitialize() { calls.add("init"); }
        @Override public void onFinalize() { calls.add("final"); }
        @Override public void onShow(boolean flag) { calls.add("show " + flag); }
        @Override public void onHide() { calls.add("hide"); }
        @Override public boolean onKeyEvent(KeyEvent event) {
            calls.add("key");
            // Returns true only when asked to and the key is back; every key is still recorded, so
            // a test can tell whether the page received it.
            return consumeBack && event.getKeyCode() == KeyEvent.KEYCODE_BACK;
        }
        @Override public ViewGroup onCreateContainer() { return new FrameLayout(context); }
        /**
         * Children are added straight into the root's own view, which is why the test can check a
         * child's parent and the root's child count.
         */
        @Override public ViewGroup onCreateChildUIContainer() { return rootView; }
    }

    private Page root;
    private Page first;
    private Page second;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new Page(activity);
        first = new Page(activity);
        second = new Page(activity);
        root.addChildUI("1", first);
        root.addChildUI("2", second);
        root.show();
    }

    @Test
    public void switchShowsOneChildAndKeepsOrDropsTheOneLeft() {
        root.switchChildUI("1", false);
        assertTrue(first.isShowing());
        assertSame(root.rootView, first.rootView.getParent());

        // false: the child left is only hidden and keeps its view.
        root.switchChildUI("2", false);
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
        assertEquals(View.GONE, first.rootView.getVisibility());
        // A first switch records init and then show false; the later return of this child below
        // records show true with no second init.
        assertEquals("[init, show false, hide]", first.calls.toString());

        // true: the child left is dropped; the one shown again is not made anew.
        root.switchChildUI("1", true);
        assertEquals(View.GONE, second.rootView.getVisibility());
        // The main looper is idled before the dropped child's final call and view are checked.
        ShadowLooper.idleMainLooper();
        assertEquals("[init, show false, hide, show true]", first.calls.toString());
        assertEquals("[init, show false, hide, final]", second.calls.toString());
        assertNull(second.rootView);
        // Only the first child's view is left in the root, because the dropped second child's view
        // has been removed.
        assertEquals(1, root.rootView.getChildCount());

        // A hidden parent hides its children too.
        root.hide();
        assertFalse(first.isShowing());
    }

    @Test
    public void keysGoToTheShowingChildFirst() {
        root.switchChildUI("1", false);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        first.consumeBack = true;
        // The showing child consumed back, so dispatch returns true and the root's own onKeyEvent
        // is never called.
        assertTrue(root.dispatchKeyEvent(back));
        assertFalse(root.calls.contains("key"));

        first.consumeBack = false;
        // When the child declines, the root's own handler runs as well, and its false becomes the
        // result of the dispatch.
        assertFalse(root.dispatchKeyEvent(back));
        assertTrue(root.calls.contains("key"));
    }
}
