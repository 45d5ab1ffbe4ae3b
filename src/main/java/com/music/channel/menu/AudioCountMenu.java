/*
 * Builds a menu page that lists the audio items added so far, with a title showing their count and
 * a delete button on each row. initInstance creates the single shared instance and getInstance
 * returns it. onInitialize wires the back button, binds the audios field to the list view through
 * a SelectableListAdapter using AudioItemRenderer, and sets AudioItemClickListener. updateUI later
 * replaces the list contents and retitles the page. A row's delete button goes through
 * deleteClickListener, which calls updateUI again with the refreshed list.
 */
package com.music.channel.menu;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;

public class AudioCountMenu extends BasePage {
    private static final String TAG = AudioCountMenu.class.getSimpleName();
    /**
     * Set only by initInstance; a second call replaces the earlier instance.
     */
    protected static AudioCountMenu instance = null;

    private ListView listView = null;

    /**
     * This object is the one passed to the adapter in onInitialize, so updateUI and onFinalize
     * change its contents in place instead of reassigning the field.
     */
    private ArrayList<Audio> audios = new ArrayList<Audio>();

    protected AudioCountMenu(Context context, boolean selectable) {
        super(context, selectable);
    }

    /**
     * Throws a RuntimeException if initInstance has not run yet.
     */
    public static AudioCountMenu getInstance() {
        if (instance == null) {
            throw new RuntimeException(TAG + ": Must called the initInstance() before to call "
                    + "getInstance().");
        }
        return instance;
    }

    public static void initInstance(Context context, boolean selectable) {
        instance = new AudioCountMenu(context, selectable);
    }

    @Override
    public ViewGroup onCreateContainer() {
        return (ViewGroup) View.inflate(context, R.layout.menu_4_show_music_count, null);
    }

    @Override
    public ViewGroup onCreateChildUIContainer() {
        return null;
    }

    @Override
    public void onInitialize() {
        ViewFinder.find(rootView, R.id.btn_back).setOnClickListener(new AudioBackClickListener(this));

        SelectableListAdapter listAdapter = new SelectableListAdapter(this.context, audios, R.layout.list_view_item_icon_title_v_desc_delete,
                new AudioItemRenderer(this));
        listView = (ListView) ViewFinder.find(rootView, R.id.list_view).get();
        this.listView.setAdapter(listAdapter);
        this.listView.setOnItemClickListener(new AudioItemClickListener(this));
    }

    @Override
    public void onShow(boolean result) {

    }

    /**
     * One listener shared by every row's delete button; AudioItemRenderer attaches it and tags
     * each button with that row's Audio.
     */
    View.OnClickListener deleteClickListener = new DeleteAudioClickListener(this);

    /**
     * A null argument leaves the list empty; otherwise its items are copied in. Example: three
     * audios produce a title formatted with 3, and then the list view is refreshed.
     */
    public void updateUI(ArrayList<Audio> audios) {

        this.audios.clear();
        if (audios != null) {
            this.audios.addAll(audios);
        }

        String title = context.getString(R.string.added_music_count, this.audios.size());

        ViewFinder.find(rootView, R.id.title).setText(title);
        ViewFinder.find(rootView, R.id.list_view).notifyDataSetChanged();

    }

    @Override
    public void onHide() {

    }

    @Override
    public void onFinalize() {

        this.audios.clear();
    }

    @Override
    public boolean onKeyEvent(KeyEvent keyEvent) {

        return false;
    }

}
