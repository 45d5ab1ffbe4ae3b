/*
 * Ring selection page for an alarm, kept as one static instance. setData stores the alarm and
 * playlist, seeds the selection from the alarm label and starts loading the playlist's audios.
 * Replies pass through AudioListCallback and AudioListUpdateTask into the audios list behind the
 * SelectableListAdapter. Each load stores a new requestTime, so only the reply to the newest
 * request is applied. Bottom refreshes load further pages, and channel changes clear the list and
 * reload it.
 */
package com.music.channel.upgrade;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.music.channel.MiSoundActivity;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.Alarm;
import com.music.channel.data.Audio;
import com.music.channel.data.Playlist;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.ui.RootScreen;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.PushRefreshListView;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewQuery;

import java.util.ArrayList;

public class RingSelectPage extends BasePage {
    private static final String TAG = RingSelectPage.class.getSimpleName();

    protected static RingSelectPage instance = null;

    /**
     * The alarm being edited. setData reads its label, so it must not be null there, and
     * RingItemClickListener writes the chosen ring into it.
     */
    Alarm alarm = null;
    Playlist playlist = null;
    PushRefreshListView listView = null;
    /**
     * The list the adapter is built over; load tasks append to it or clear it, and onFinalize
     * empties it.
     */
    ArrayList<Audio> audios = new ArrayList<Audio>();

    /**
     * URI of the ring shown as selected; it starts as the alarm label and changes on each item
     * tap.
     */
    String selectedUri = null;

    /**
     * Created with the page, registered in onInitialize and removed in onFinalize.
     */
    private MiSoundManager.ChannelListener channelListener = new PlaylistChangeListener(this);

    protected RingSelectPage(Context context, boolean gluUIenabled) {
        super(context, gluUIenabled);
    }

    public static RingSelectPage getInstance() {
        if (instance == null) {
            throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
        }

        return instance;
    }

    public static void initInstance(Context context, boolean gluUIenabled) {
        instance = new RingSelectPage(context, gluUIenabled);
    }

    @Override
    public void onInitialize() {
        ViewQuery.$(rootView).setPadding(0, MiSoundActivity.STATUS_BAR_HEIGHT, 0, 0);

        ViewQuery.$(rootView, R.id.title).setText(context.getString(R.string.select_ring));
        ViewQuery.$(rootView, R.id.btn_back).setOnClickListener(new RingBackClickListener(this));

        // Bottom refresh mode; RingPushRefreshListener loads the next page when it gets a
        // push-down refresh.
        listView = (PushRefreshListView)ViewQuery.$(rootView, R.id.list_view).get();
        listView.setPushRefreshMode(PushRefreshListView.Mode.BOTTOM);
        listView.setOnPushRefreshListener(new RingPushRefreshListener(this));

        // The adapter is built over the audios list that the load tasks fill; RingItemRenderer
        // draws each row.
        SelectableListAdapter adapter = new SelectableListAdapter(context, audios, R.layout.list_view_item_4_select_ring, new RingItemRenderer(this));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new RingItemClickListener(this));

        MiSoundManager.getInstance().addOnChannelChangedListener(channelListener);
    }

    @Override
    public void onShow(boolean doAnim) {

    }

    @Override
    public void onHide() {

    }

    @Override
    public ViewGroup onCreateContainer() {
        return (ViewGroup)View.inflate(context, R.layout.mi_sound_main_app_setting_alarm_clock_select_ring, null);
    }

    @Override
    public ViewGroup onCreateChildUIContainer() {
        return null;
    }

    @Override
    public void onFinalize() {
        // Hides any progress bar left by a pending load, detaches the adapter and empties the
        // list, then unregisters the channel listener.
        RootScreen.getInstance().hideProgressBar();
        listView.setAdapter(null);
        audios.clear();

        MiSoundManager.getInstance().removeOnChannelChangedListener(channelListener);
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        boolean handled = false;

        // Only the back key is consumed; it returns to channel selection and refreshes that page,
        // like the back button.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            handled = true;
            MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_ALARM_SELECT_CHANNEL, true, R.anim.push_left_in, R.anim.push_right_out);
            AlarmChannelSelectPage.getInstance().refreshUI();
        }

        return handled;
    }

    public void setData(Alarm alarm, Playlist playlist) {
        this.alarm = alarm;
        this.playlist = playlist;
        // The alarm's current label preselects its ring. A null playlist or title skips loading
        // and leaves the list as it was.
        selectedUri = this.alarm.label;

        if ((this.playlist != null) && (this.playlist.title != null)) {
            RootScreen.getInstance().showProgressBar();
            // The same time stamp is stored here and given to the callback; AudioListUpdateTask
            // applies the reply only while the two still match.
            requestTime = System.currentTimeMillis();
            loadAudios(this.playlist.title, 0, requestTime);
        }
    }

    /**
     * Every load goes through here; the callback carries rt so its reply can be checked against
     * requestTime.
     */
    final void loadAudios(String title, int offset, long rt) {
        MiSoundManager.getInstance().getAudiosInPlaylist(title, offset, new AudioListCallback(this, rt));
    }

    /**
     * Acts only while the page is showing; the task then presses the back button if the playlist
     * is the USB one.
     */
    public void notifyUsbConnectionChanged() {
        if (getInstance().isShowing()) {
            getInstance().run(new UsbDisconnectTask(this));
        }
    }

    // time of the latest request; responses to older requests are ignored
    long requestTime = -1;
}
