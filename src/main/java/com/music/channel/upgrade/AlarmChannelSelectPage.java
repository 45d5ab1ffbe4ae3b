/*
 * Lets the user choose the ring for one alarm. setAlarm stores the alarm, derives selectedUri from
 * its label, resets the list to the default entry and starts the first page load. Each load stamps
 * requestTime so that PlaylistLoadedTask can drop replies from older requests. Helper listeners
 * and tasks in this package read and write the package-private fields directly: item clicks update
 * the alarm and selectedUri, manager notifications refresh or reload the list, and a push at the
 * bottom loads the next page. onInitialize registers two manager listeners, which onFinalize
 * removes; onFinalize also stops an alarm preview and empties the list.
 */
package com.music.channel.upgrade;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.MiSoundManager;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.ui.RootScreen;
import com.music.channel.data.Alarm;
import com.music.channel.data.Playlist;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.PushRefreshListView;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;

/**
 * Singleton page for picking an alarm ring. The list always starts with the built-in default ring
 * entry, followed by playlists loaded from MiSoundManager in pages.
 */
public class AlarmChannelSelectPage extends BasePage {
    private static final String TAG = AlarmChannelSelectPage.class.getSimpleName();
    protected static AlarmChannelSelectPage instance = null;

    public static AlarmChannelSelectPage getInstance() {
        if (instance == null)
            throw new RuntimeException(TAG
                    + ": Must called the initInstance() before to call getInstance().");
        return instance;
    }

    public static void initInstance(Context context, boolean isInLockScreen) {
        instance = new AlarmChannelSelectPage(context, isInLockScreen);
    }

    protected AlarmChannelSelectPage(Context context, boolean isInLockScreen) {
        super(context, isInLockScreen);
    }

    @Override
    public ViewGroup onCreateContainer() {
        return (ViewGroup) View.inflate(context, R.layout.mi_sound_main_app_setting_alarm_clock_select_channel, null);
    }

    @Override
    public ViewGroup onCreateChildUIContainer() {
        return null;
    }

    @Override
    public void onInitialize() {
        // Pushes the content below the status bar by its height.
        ViewFinder.$(container).setPadding(0, MiSoundActivity.STATUS_BAR_HEIGHT, 0, 0);
        ViewFinder.$(container, R.id.title).setText(context.getString(R.string.select_ring));
        ViewFinder.$(container, R.id.btn_back).setOnClickListener(new BackClickListener(AlarmChannelSelectPage.this));
        listView = (PushRefreshListView) ViewFinder.$(container, R.id.list_view).get();
        // Only bottom-edge push refresh is enabled; it drives paging through PushRefreshListener.
        listView.setPushRefreshMode(PushRefreshListView.Mode.BOTTOM);
        listView.setOnPushRefreshListener(new PushRefreshListener(AlarmChannelSelectPage.this));
        // Rows use the select-ring item layout and are filled by PlaylistItemRenderer from the
        // playlists list.
        SelectableListAdapter adapter = new SelectableListAdapter(context, playlists,
                R.layout.list_view_item_4_select_ring, new PlaylistItemRenderer(AlarmChannelSelectPage.this));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new PlaylistItemClickListener(AlarmChannelSelectPage.this));
        // Both registrations are paired with removals in onFinalize, so each initialize must be
        // matched by a finalize to avoid duplicate callbacks.
        MiSoundManager.getInstance().addOnChannelListChangedListener(channelListListener);
        MiSoundManager.getInstance().addOnChannelChangedListener(channelChangedListener);
    }

    @Override
    public void onFinalize() {
        // Stop sound preview.
        if ("ALARM".equals(MiSoundManager.getInstance().getCurrentTransport())) {
            String playingState = MiSoundManager.getInstance().getPlayingState();
            if ("PLAYING".equals(playingState)
                    || "TRANSITIONING".equals(playingState)) {
                MiSoundManager.getInstance().stop();
            }
        }
        // Hides a progress bar that a pending load may have left showing.
        RootScreen.getInstance().hideProgressBar();
        // The adapter is detached before playlists is cleared.
        listView.setAdapter(null);
        playlists.clear();
        MiSoundManager.getInstance().removeOnChannelListChangedListener(channelListListener);
        MiSoundManager.getInstance().removeOnChannelChangedListener(channelChangedListener);
    }

    @Override
    public boolean onKeyEvent(KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Back goes to the alarm editor and has it update its ring, the same as
            // BackClickListener does.
            MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_ALARM_EDITOR, true,
                    R.anim.push_left_in, R.anim.push_right_out);
            AlarmEditPage.getInstance().updateRing();
            return true;
        }
        return false;
    }

    @Override
    public void onShow(boolean fromChild) {
    }

    @Override
    public void onHide() {
    }

    /**
     * from is the start index of the page to fetch; requestTime travels to the callback so current
     * replies can be told apart from stale ones.
     */
    void loadPlaylists(int from, final long requestTime) {
        MiSoundManager.getInstance().getPlaylistList(from, new PlaylistCallback(this, requestTime));
    }

    public void refreshUI() {
        // Refreshes only while the page is showing; the refresh re-reads selectedUri from the
        // alarm label.
        if (AlarmChannelSelectPage.getInstance().isShowing()) {
            run(new PlaylistRefreshTask(AlarmChannelSelectPage.this));
        }
    }

    public void setAlarm(Alarm alarm) {
        this.alarm = alarm;
        // selectedUri is reset first, so an alarm with no label leaves no row selected.
        selectedUri = null;
        if (this.alarm != null && this.alarm.label != null) {
            if ("x-mi://sys/alarm?id=1".equals(this.alarm.label)) {
                selectedUri = "x-mi://sys/alarm?id=1";
            } else {
                String[] splits = this.alarm.label.split("=");
                if (splits != null && splits.length == 2) {
                    selectedUri = splits[1];
                    selectedUri = "PL:" + selectedUri;
                }
            }
        }
        // The default ring entry always sits at index 0. Its title holds the ring URI and its path
        // holds the display name, because the renderer shows path as the row title.
        playlists.clear();
        Playlist alarmPlaylist = new Playlist();
        alarmPlaylist.title = "x-mi://sys/alarm?id=1";
        alarmPlaylist.path = context.getString(R.string.default_ring);
        alarmPlaylist.description = "alarm";
        playlists.add(alarmPlaylist);

        RootScreen.getInstance().showProgressBar();
        // A fresh timestamp causes any reply to an earlier request to be ignored.
        requestTime = System.currentTimeMillis();
        loadPlaylists(0, requestTime);
    }

    PushRefreshListView listView = null;
    Alarm alarm = null;
    /**
     * Either the default ring URI or a PL: prefixed id; the renderer compares it with playlist
     * titles to mark the selected row.
     */
    String selectedUri = null;
    /**
     * Index 0 is the default ring entry after setAlarm or a list reload; fetched playlists are
     * appended after it.
     */
    ArrayList<Playlist> playlists = new ArrayList<Playlist>();
    private MiSoundManager.ChannelListListener channelListListener = new ChannelListChangedListener(this);
    private MiSoundManager.ChannelListener channelChangedListener = new ChannelChangedListener(this);
    /**
     * Timestamp of the newest load request; -1 until the first load.
     */
    long requestTime = -1;
}
