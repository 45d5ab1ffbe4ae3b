/*
 * Builds a menu page that lists subscribed channels as AlbumOrRadio items, with a title showing
 * how many there are and a delete button on each row. initInstance creates the single shared
 * instance and getInstance returns it. onInitialize wires the back button, binds the channels
 * field to the list view through a SelectableListAdapter using ChannelItemRenderer, and sets
 * ChannelItemClickListener. updateUI replaces the list contents and retitles the page. A delete
 * click goes through deleteClickListener, which feeds the refreshed subscription list back into
 * updateUI.
 */
package com.music.channel.menu;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.music.channel.R;
import com.music.channel.data.AlbumOrRadio;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;

public class ChannelCountMenu extends BasePage {
    private static final String TAG = ChannelCountMenu.class.getSimpleName();
    /**
     * Set only by initInstance; each call replaces the earlier instance.
     */
    protected static ChannelCountMenu instance = null;

    private ListView listView = null;

    /**
     * This object is the one handed to the adapter, so its contents are cleared and refilled in
     * place instead of the field being reassigned.
     */
    private ArrayList<AlbumOrRadio> channels = new ArrayList<AlbumOrRadio>();

    protected ChannelCountMenu(Context context, boolean selectable) {
        super(context, selectable);
    }

    /**
     * Throws a RuntimeException until initInstance has been called.
     */
    public static ChannelCountMenu getInstance() {
        if (instance == null) {
            throw new RuntimeException(TAG + ": Must called the initInstance() before to call "
                    + "getInstance().");
        }
        return instance;
    }

    public static void initInstance(Context context, boolean selectable) {
        instance = new ChannelCountMenu(context, selectable);
    }

    @Override
    public ViewGroup onCreateContainer() {
        return (ViewGroup) View.inflate(context, R.layout.menu_4_show_channel_count, null);
    }

    @Override
    public ViewGroup onCreateChildUIContainer() {
        return null;
    }

    @Override
    public void onInitialize() {
        ViewFinder.find(rootView, R.id.btn_back).setOnClickListener(new ChannelBackClickListener(this));

        SelectableListAdapter listAdapter = new SelectableListAdapter(this.context, channels, R.layout.list_view_item_icon_title_v_desc_delete,
                new ChannelItemRenderer(this));
        listView = (ListView) ViewFinder.find(rootView, R.id.list_view).get();
        this.listView.setAdapter(listAdapter);
        this.listView.setOnItemClickListener(new ChannelItemClickListener(this));
    }

    @Override
    public void onShow(boolean result) {

    }

    /**
     * One listener shared by all rows' delete buttons; ChannelItemRenderer tags each button with
     * its row's AlbumOrRadio before attaching it.
     */
    View.OnClickListener deleteClickListener = new DeleteChannelClickListener(this);

    /**
     * A null argument leaves the list empty; otherwise its items are copied in. Example: five
     * channels produce a title formatted with 5, and then the list view is refreshed.
     */
    public void updateUI(ArrayList<AlbumOrRadio> channels) {

        this.channels.clear();
        if (channels != null) {
            this.channels.addAll(channels);
        }

        String title = context.getString(R.string.subscribed_channel_count, this.channels.size());
        ViewFinder.find(rootView, R.id.title).setText(title);
        ViewFinder.find(rootView, R.id.list_view).notifyDataSetChanged();

    }

    @Override
    public void onHide() {

    }

    @Override
    public void onFinalize() {

        this.channels.clear();
    }

    @Override
    public boolean onKeyEvent(KeyEvent keyEvent) {

        return false;
    }

}
