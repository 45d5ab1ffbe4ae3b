/*
 * Turns playback, channel, USB, AUX and network-share events, plus page-load requests, into typed
 * Notify objects on one unbounded blocking queue, which a single worker thread drains in arrival
 * order. The worker dispatches each Notify by its type to a handler. The handler updates the
 * channel cache, the browsed-list cache, the playing-list cache or the shared playback fields,
 * then pushes the new data to UI page singletons. Load requests also report the handler's int
 * result to the caller's LoadCompletedListener. Nothing queued is handled until startWorkThread
 * runs, and stopWorkThread or notifyResetProxy discard whatever is still pending.
 */
package com.music.channel.cache;

import android.content.Context;
import android.util.Log;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.cache.list.AudioListInfo;
import com.music.channel.cache.list.AudioListState;
import com.music.channel.cache.list.ChannelListCache;
import com.music.channel.cache.list.ChannelListInfo;
import com.music.channel.cache.list.PlayingAudioCache;
import com.music.channel.cache.list.PlaylistAudioListCache;
import com.music.channel.cache.notify.AuxStatusNotify;
import com.music.channel.cache.notify.ChannelChangedNotify;
import com.music.channel.cache.notify.ChannelListChangedNotify;
import com.music.channel.cache.notify.DeleteOneAudioNotify;
import com.music.channel.cache.notify.DeleteOneChannelNotify;
import com.music.channel.cache.notify.DeleteOrSortAudiosNotify;
import com.music.channel.cache.notify.DeleteOrSortChannelsNotify;
import com.music.channel.cache.notify.GenericIntNotify;
import com.music.channel.cache.notify.LastChangeNotify;
import com.music.channel.cache.notify.LoadBrowsingAudioListByOffsetNotify;
import com.music.channel.cache.notify.LoadBrowsingAudioListEndPageNotify;
import com.music.channel.cache.notify.LoadBrowsingAudioListNextPageNotify;
import com.music.channel.cache.notify.LoadBrowsingAudioListPrevPageNotify;
import com.music.channel.cache.notify.LoadChannelListByOffsetNotify;
import com.music.channel.cache.notify.LoadChannelListFromEndNotify;
import com.music.channel.cache.notify.MdnsConnectionNotify;
import com.music.channel.cache.notify.Notify;
import com.music.channel.cache.notify.QueueChangedNotify;
import com.music.channel.cache.notify.RenameChannelNotify;
import com.music.channel.cache.notify.UsbConnectionNotify;
import com.music.channel.cache.notify.UsbStatusChangedNotify;
import com.music.channel.data.Audio;
import com.music.channel.data.Playlist;
import com.music.channel.ui.RootScreen;
import com.music.channel.menu.DelayCloseMenu;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.player.ui.PlayerPanel;
import com.music.channel.player.ui.PlayingBarPage;
import com.music.channel.upgrade.AlarmChannelSelectPage;
import com.music.channel.upgrade.RingSelectPage;
import com.music.channel.audiolist.edit.ChannelAudioPage;
import com.music.channel.audiolist.edit.ChannelListPage;
import com.music.channel.ui.library.MusicServicePage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The public notify methods return as soon as the Notify is queued. The exceptions act at once on
 * the caller's thread: notifyPlayingProgressChanged, notifyResetProxy's field reset, the lock and
 * unlock methods and the first-visible-item setters. All cache work and UI pushes from the
 * dispatch run later on WorkThread, one notify at a time.
 */
public class MiSoundProxy {

    private static final String TAG = MiSoundProxy.class.getSimpleName();

    private Context context = null;

    /**
     * Monitor for workThreadRunning and the start and stop decisions; the empty array serves only
     * as a lock object.
     */
    private byte[] workLock = new byte[]{};
    /**
     * True from startWorkThread until stopWorkThread; the worker loop reads it through
     * isWorkThreadRunning on every pass.
     */
    private boolean workThreadRunning = false;
    /**
     * The thread currently allowed to run the loop; a WorkThread that finds this pointing
     * elsewhere leaves its loop after its current notify.
     */
    private WorkThread workThread = null;

    /**
     * Unbounded, so put never blocks a producer, while the worker's take blocks while it is empty.
     * Entries are handled strictly in insertion order, and clear() in stop or reset discards them
     * without calling their listeners.
     */
    private LinkedBlockingQueue<Notify> notifyQueue = new LinkedBlockingQueue<Notify>();

    /**
     * When false, notifyChannelListChanged logs and drops incoming channel-list change events
     * instead of queuing them; they are not replayed on unlock.
     */
    private boolean channelListUpdateEnabled = true;
    /**
     * When false, notifyChannelChanged drops change events only for the channel whose title equals
     * the browsing list's container id; changes to other channels still queue.
     */
    private boolean browsingAudioListUpdateEnabled = true;

    /**
     * Monitor for the public playback fields below, taken by the LastChange handler, progress
     * updates, notifyResetProxy and the state getters.
     */
    private byte[] stateLock = new byte[]{};

    /**
     * Source name from the last LastChange, such as PLAYLIST, INTERNAL or AUX; null before the
     * first one and after notifyResetProxy.
     */
    public String transport = null;
    /**
     * Derived in _handlerLastChangeNotify rather than copied from the caller: PL:<id> for a
     * playlist, Q:<n> for queue-backed transports, null for everything else.
     */
    public String playingPlaylistUri = null;
    public int playingIndex = 0;
    /**
     * -1 until a LastChange supplies a count; the same -1 also goes to ChannelAudioPage when the
     * browsed list is not the one playing.
     */
    public int playingTotal = -1;
    public String playingState = null;
    public String playMode = null;
    /**
     * Non-null after any LastChange, because a missing audio is replaced by an empty placeholder;
     * notifyResetProxy sets it back to null.
     */
    public Audio playingAudio = null;
    /**
     * Written both by LastChange and directly by notifyPlayingProgressChanged, which does not go
     * through the queue.
     */
    public int playingPosition = 0;
    public int playingDuration = 0;

    /**
     * Set true by a USB on status, set false by an off status or when the polled scan status comes
     * back as 0.
     */
    public boolean usbScanning = false;

    /**
     * Backs the channel list page; its update id, remembered first visible row and paging state
     * decide what the handlers reload.
     */
    private ChannelListCache channelListCache = new ChannelListCache();
    /**
     * List of the channel opened for browsing; the handlers always bind and match it with the type
     * PLAYLIST.
     */
    private PlaylistAudioListCache browsingAudioList = null;
    /**
     * List feeding the player panel; bound with the current transport as its type instead of
     * PLAYLIST.
     */
    private PlayingAudioCache playingAudioList = null;

    /**
     * Both audio caches receive this proxy when they are built. No worker starts here, so anything
     * queued waits until startWorkThread is called.
     */
    public MiSoundProxy(Context context) {
        this.context = context;
        this.browsingAudioList = new PlaylistAudioListCache(this);
        this.playingAudioList = new PlayingAudioCache(this);
    }

    /**
     * Runs on the worker for a browse-by-offset request. When the cache reports it is expired for
     * (PLAYLIST, channelId), it is emptied and rebound to the requested channel, list id and sort
     * key before loading. The cache's return value goes back unchanged to the caller's listener.
     */
    private int _handlerLoadBrowsingAudioListByOffsetNotify(Notify notify) {
        LoadBrowsingAudioListByOffsetNotify loadBrowsingAudioListByOffsetNotify = (LoadBrowsingAudioListByOffsetNotify)notify;
        if (browsingAudioList.isAudioListExpired("PLAYLIST", loadBrowsingAudioListByOffsetNotify.channelId, -1)) {
            browsingAudioList.resetAudioList();
            browsingAudioList.setAudioList("PLAYLIST", loadBrowsingAudioListByOffsetNotify.channelId, loadBrowsingAudioListByOffsetNotify.listId, loadBrowsingAudioListByOffsetNotify.sortKey, -1);
        }
        return browsingAudioList.loadAudioList(loadBrowsingAudioListByOffsetNotify.offset);
    }

    /**
     * Same rebind-if-expired step as the by-offset handler, then loads the last page; the
     * dispatcher redraws and scrolls the page only when this result is positive.
     */
    private int _handlerLoadBrowsingAudioListEndPageNotify(Notify notify) {
        LoadBrowsingAudioListEndPageNotify loadBrowsingAudioListEndPageNotify = (LoadBrowsingAudioListEndPageNotify)notify;
        if (browsingAudioList.isAudioListExpired("PLAYLIST", loadBrowsingAudioListEndPageNotify.channelId, -1)) {
            browsingAudioList.resetAudioList();
            browsingAudioList.setAudioList("PLAYLIST", loadBrowsingAudioListEndPageNotify.channelId, loadBrowsingAudioListEndPageNotify.listId, loadBrowsingAudioListEndPageNotify.sortKey, -1);
        }
        return browsingAudioList.loadAudioListEndPage();
    }

    /**
     * Rebinds if expired, then asks the cache for the page after the one it holds; the result is
     * reported to the listener as the offset.
     */
    private int _handlerLoadBrowsingAudioListNextPageNotify(Notify notify) {
        LoadBrowsingAudioListNextPageNotify loadBrowsingAudioListNextPageNotify = (LoadBrowsingAudioListNextPageNotify)notify;
        if (browsingAudioList.isAudioListExpired("PLAYLIST", loadBrowsingAudioListNextPageNotify.channelId, -1)) {
            browsingAudioList.resetAudioList();
            browsingAudioList.setAudioList("PLAYLIST", loadBrowsingAudioListNextPageNotify.channelId, loadBrowsingAudioListNextPageNotify.listId, loadBrowsingAudioListNextPageNotify.sortKey, -1);
        }
        return browsingAudioList.loadAudioListNextPage();
    }

    /**
     * Rebinds if expired, then asks the cache for the page before the one it holds; paging
     * position is kept inside the cache.
     */
    private int _handlerLoadBrowsingAudioListPrevPageNotify(Notify notify) {
        LoadBrowsingAudioListPrevPageNotify loadBrowsingAudioListPrevPageNotify = (LoadBrowsingAudioListPrevPageNotify)notify;
        if (browsingAudioList.isAudioListExpired("PLAYLIST", loadBrowsingAudioListPrevPageNotify.channelId, -1)) {
            browsingAudioList.resetAudioList();
            browsingAudioList.setAudioList("PLAYLIST", loadBrowsingAudioListPrevPageNotify.channelId, loadBrowsingAudioListPrevPageNotify.listId, loadBrowsingAudioListPrevPageNotify.sortKey, -1);
        }
        return browsingAudioList.loadAudioListPrevPage();
    }

    /**
     * Loads channels from the requested offset. There is no expiry check here; stale channel data
     * is handled by _handlerChannelListChangedNotify resetting the cache.
     */
    private int _handlerLoadChannelListByOffsetNotify(Notify notify) {
        LoadChannelListByOffsetNotify loadChannelListByOffsetNotify = (LoadChannelListByOffsetNotify)notify;
        return channelListCache.loadChannelList(loadChannelListByOffsetNotify.offset);
    }

    /**
     * Loads the final count channels; the dispatcher treats a positive result as loaded and then
     * scrolls the page to the end.
     */
    private int _handlerLoadChannelListFromEndNotify(Notify notify) {
        LoadChannelListFromEndNotify loadChannelListFromEndNotify = (LoadChannelListFromEndNotify)notify;
        return channelListCache.loadChannelListFromEnd(loadChannelListFromEndNotify.count);
    }

    /**
     * Needs no fields from the notify, which is why notifyLoadChannelListPrevPage queues a plain
     * Notify; the position to page from lives in the channel cache.
     */
    private int _handlerLoadChannelListPrevPageNotify(Notify notify) {
        return channelListCache.loadChannelListPrevPage();
    }

    /**
     * Shows the removed toast for off and the inserted toast for on; any other status, null
     * included, shows nothing because equals is called on the literal.
     */
    private void _handlerAuxStatusChanged(AuxStatusNotify notify) {
        if ("off".equals(notify.status)) {
            RootScreen.getInstance().showToast(R.string.aux_device_removed, true);
        } else if ("on".equals(notify.status)) {
            RootScreen.getInstance().showToast(R.string.aux_device_insert, true);
        }

    }

    /**
     * Reloads the caches after one channel changed. notify.channelId holds the update id given to
     * notifyChannelChanged. Each audio cache reloads only when that id is greater than the one it
     * last recorded, so repeated or out-of-order events are skipped. Example: cache update id 7,
     * an event with 8 reloads, and a later event with 6 does nothing.
     */
    private void _handlerChannelChangedNotify(Notify notify) {
        ChannelChangedNotify channelChangedNotify = (ChannelChangedNotify)notify;
        // Events without a channel or title are dropped, because the title is the key used below
        // to match both audio caches.
        if (channelChangedNotify.channel == null || channelChangedNotify.channel.title == null) { //安全性验证
            return;
        }
        // Only the changed row is refreshed, and only when the channel cache reports that it
        // actually changed; the whole list is not reloaded.
        if (channelListCache.updateChannel(channelChangedNotify.channel)) {
            ChannelListPage.getInstance().updateUIonly();
        }

        // The cache is matched by type PLAYLIST and the channel title taken from the notify.
        if (browsingAudioList.isSameAudioList("PLAYLIST", channelChangedNotify.channelTitle)) {
            if (channelChangedNotify.channelId > browsingAudioList.getUpdateId()) {
                ChannelAudioPage.getInstance().updateChannelName(channelChangedNotify.channel);

                // Clearing comes before renaming and reloading, so the reload starts from an empty
                // list under the channel's current path.
                browsingAudioList.clearAudioList();
                browsingAudioList.setContainerName(channelChangedNotify.channel.path);

                // Reloading resumes at the row last reported through
                // notifyFirstVisibleItemInBrowsingAudioListViewChanged; a negative value falls
                // back to 0.
                int startOffset = browsingAudioList.getFirstVisibleItemInListView();
                if (startOffset < 0) {
                    startOffset = 0;
                }
                browsingAudioList.loadAudioList(startOffset);
                // The page also gets the playback fields so it can mark the playing item; the last
                // argument is the refresh flag that load-by-offset requests pass through.
                ChannelAudioPage.getInstance().updateAudioList(channelChangedNotify.channelTitle, browsingAudioList.getAudioList(), playingPlaylistUri, playingState, playingTotal, playingPosition, playingDuration, browsingAudioList.getStartOffset(), false);
            }
        }

        // Same newer-id check for the playing list, which feeds the player panel instead of the
        // browsing page.
        if (playingAudioList.isSameAudioList("PLAYLIST", channelChangedNotify.channelTitle)) {
            if (channelChangedNotify.channelId > playingAudioList.getUpdateId()) {
                playingAudioList.clearAudioList();
                playingAudioList.setContainerName(channelChangedNotify.channel.path);

                int startOffset = playingAudioList.getFirstVisibleItemInListView();
                if (startOffset < 0) {
                    startOffset = 0;
                }
                playingAudioList.loadAudioList(startOffset);
                // An empty list is sent with start offset 0 instead of the cache's start offset;
                // the last argument is true here, whereas load requests pass false.
                if (playingAudioList.getAudioList().size() == 0) {
                    PlayerPanel.getInstance().updateAllData(transport, channelChangedNotify.channelTitle, playingAudioList.getContainerName(), channelChangedNotify.channel.description, playingAudioList.getAudioList(), playingTotal, 0, playingState, playMode, playingPosition, playingDuration, true);
                } else {
                    PlayerPanel.getInstance().updateAllData(transport, channelChangedNotify.channelTitle, playingAudioList.getContainerName(), channelChangedNotify.channel.description, playingAudioList.getAudioList(), playingTotal, playingAudioList.getStartOffset(), playingState, playMode, playingPosition, playingDuration, true);
                }
            }
        }
    }

    /**
     * Reloads the channel list only when the version is newer than the cache's update id, and
     * otherwise just logs. The order is fixed: the reset list is pushed first so the page empties,
     * then a progress task is handed to the page. The load itself runs on this worker, and a hide
     * task follows. The dispatcher pushes the loaded list again right after this returns.
     */
    private void _handlerChannelListChangedNotify(Notify notify) {
        ChannelListChangedNotify channelListChangedNotify = (ChannelListChangedNotify)notify;
        if (channelListChangedNotify.version > channelListCache.getUpdateId()) {
            channelListCache.resetChannelList();
            ChannelListPage.getInstance().updateChannelList(channelListCache.getChannelTotal(), channelListCache.getChannelList(), transport, playingPlaylistUri, playingState, false);

            ChannelListPage.getInstance().run(new ShowProgressTask(this));
            // Same scroll-position restore as the channel-changed handler: a negative first
            // visible row becomes 0.
            int startOffset = channelListCache.getFirstVisibleItemInListView();
            if (startOffset < 0) {
                startOffset = 0;
            }
            channelListCache.loadChannelList(startOffset);
            ChannelListPage.getInstance().run(new HideProgressTask(this));
        } else {
            Log.i(TAG, "MiSoundProxy====handleChannelListChangedNotify==========频道列表已经被其他操作更新!");
        }
    }

    /**
     * Removal is delegated to the browsing cache, with audioId carrying the container id and
     * position the update id, as notifyDeleteOneAudio packed them. No page is redrawn from here.
     */
    private void _handlerDeleteOneAudioNotify(Notify notify) {
        DeleteOneAudioNotify deleteOneAudioNotify = (DeleteOneAudioNotify)notify;
        browsingAudioList.deleteAudio(deleteOneAudioNotify.audioId, deleteOneAudioNotify.audio, deleteOneAudioNotify.position);
    }

    /**
     * Only the channel cache is touched; channelId carries the update id, not a channel
     * identifier.
     */
    private void _handlerDeleteOneChannelNotify(Notify notify) {
        DeleteOneChannelNotify deleteOneChannelNotify = (DeleteOneChannelNotify)notify;
        channelListCache.deleteChannel(deleteOneChannelNotify.channel, deleteOneChannelNotify.channelId);
    }

    /**
     * channelId carries the container id and position the update id; the browsing cache applies
     * the new order or the removals.
     */
    private void _handlerDeleteOrSortAudiosNotify(Notify notify) {
        DeleteOrSortAudiosNotify deleteOrSortAudiosNotify = (DeleteOrSortAudiosNotify)notify;
        browsingAudioList.deleteOrSortAudios(deleteOrSortAudiosNotify.channelId, deleteOrSortAudiosNotify.audios, deleteOrSortAudiosNotify.position);
    }

    /**
     * The whole new channel list and the update id go to the channel cache, which decides what was
     * deleted or moved.
     */
    private void _handlerDeleteOrSortChannelsNotify(Notify notify) {
        DeleteOrSortChannelsNotify deleteOrSortChannelsNotify = (DeleteOrSortChannelsNotify)notify;
        channelListCache.deleteOrSortChannels(deleteOrSortChannelsNotify.channels, deleteOrSortChannelsNotify.position);
    }

    /**
     * Stores a playback-state change and passes it on. Every field write happens inside stateLock,
     * so getPlayingInfo and the other getters see values from a single update. The raw list id is
     * turned into playingPlaylistUri, and a display label is picked from string resources by
     * transport. The UI calls run after the lock is released.
     */
    private void _handlerLastChangeNotify(Notify notify) {
        LastChangeNotify lastChangeNotify = (LastChangeNotify)notify;
        // Label handed to the playing cache; it stays null for PLAYLIST.
        String playingPlaylist = null;
        synchronized(stateLock) {
            transport = lastChangeNotify.channelId;
            // Cleared first, so a transport without a URI mapping, or a playlist id that fails to
            // parse, leaves null rather than the previous value.
            playingPlaylistUri = null;
            if ("PLAYLIST".equals(transport)) {
                if (lastChangeNotify.listId != null && lastChangeNotify.listId.startsWith("x-mi://sys/playlist?id=")) {
                    String playlistId = lastChangeNotify.listId;
                    String[] split = playlistId.split("=");
                    if (split != null && split.length >= 2) {
                        playingPlaylistUri = "PL:" + split[1];
                    }
                }
            } else if ("INTERNAL".equals(transport)) {
                // Queue-backed transports get a fixed Q:<n> URI; _handlerQueueChangedNotify uses
                // the same transport and queue-id pairs to decide whether a queue change concerns
                // what is playing.
                playingPlaylistUri = "Q:0";
                playingPlaylist = context.getString(R.string.internal);
            } else if ("AVT".equals(transport)) {
                playingPlaylistUri = "Q:1";
                playingPlaylist = context.getString(R.string.dlna_music_list);
            } else if ("RADIO".equals(transport)) {
                playingPlaylistUri = "Q:2";
                playingPlaylist = context.getString(R.string.radio);
            } else if ("ONETIME".equals(transport)) {
                playingPlaylistUri = "Q:5";
                playingPlaylist = context.getString(R.string.one_time);
            } else if ("QPLAY".equals(transport)) {
                playingPlaylistUri = "Q:7";
                playingPlaylist = context.getString(R.string.q_play);
            } else if ("VOICE".equals(transport)) {
                playingPlaylistUri = "Q:8";
                playingPlaylist = context.getString(R.string.voice_search_music_list);
            } else if ("AUX".equals(transport)) {
                // From here on the transports have no list URI, so playingPlaylistUri stays null
                // and only the label is set.
                playingPlaylist = context.getString(R.string.aux_signal);
            } else if ("MI-MUSIC".equals(transport)) {
                playingPlaylist = context.getString(R.string.mi_music);
            } else if ("BT".equals(transport)) {
                playingPlaylist = context.getString(R.string.bluetooth);
            } else if ("AIR".equals(transport)) {
                playingPlaylist = context.getString(R.string.air_play);
            } else if ("SHORTTIME".equals(transport)) {
                playingPlaylist = context.getString(R.string.short_time);
            } else if ("ALARM".equals(transport)) {
                playingPlaylist = context.getString(R.string.alarm);
            } else if ("CUSTOM".equals(transport)) {
                playingPlaylist = context.getString(R.string.custom);
            } else {
                // Any other transport, null included, gets the unknown label and no URI.
                playingPlaylist = context.getString(R.string.unknown);
            }
            // The notify's generic fields are read in the positions notifyLastChange packed them:
            // offset is the index, count the total, startPage the state, endPage the play mode,
            // total the position and index the duration.
            playingIndex = lastChangeNotify.offset;
            playingTotal = lastChangeNotify.count;
            playingState = lastChangeNotify.startPage;
            playMode = lastChangeNotify.endPage;
            playingAudio = lastChangeNotify.audio;
            // A placeholder with empty path and title2 keeps playingAudio non-null for the playing
            // bar and for getPlayingInfo.
            if (playingAudio == null) { // LastChange状态里可能无音频信息
                playingAudio = new Audio();
                playingAudio.path = "";
                playingAudio.title2 = "";
            }
            playingPosition = lastChangeNotify.total;
            playingDuration = lastChangeNotify.index;
        }
        // Each page gets the new state in turn: playing bar, channel list highlight, browsed list
        // marks at its current start offset, and the player panel's play mode.
        PlayingBarPage.getInstance().updateUI(playingAudio, playingState, playingPosition, playingDuration);
        ChannelListPage.getInstance().updatePlayingInfo(transport, playingPlaylistUri, playingState, false);
        ChannelAudioPage.getInstance().updatePlayingInfo(playingPlaylistUri, playingState, playingTotal, playingPosition, playingDuration, browsingAudioList.getStartOffset(), false);
        PlayerPanel.getInstance().updatePlayMode(playMode);
        // -1 fills the position argument; queue-change events pass their update id in the same
        // place.
        playingAudioList.checkPlayingAudioList(transport, playingPlaylistUri, playingPlaylist, null, -1);
    }

    private void _handlerMdnsConnectionNotify(Notify notify) {
        MdnsConnectionNotify mdnsConnectionNotify = (MdnsConnectionNotify)notify;
        String mdnsConnections = mdnsConnectionNotify.address;
        if (mdnsConnections == null) {
            return;
        }
        String[] dssContainers = mdnsConnections.split(",");
        if (dssContainers == null || dssContainers.length <= 0) {
            return;
        }
        String[] dssUris = new String[dssContainers.length];
        boolean[] connectionStatus = new boolean[dssContainers.length];
        int index = 0;
        for (String dssContainer : dssContainers) {
            if (dssContainer == null) {
                continue;
            }
            // Exactly two parts are required. Entries such as a:b:c, or a: (split drops the empty
            // trailing part), are skipped.
            String[] status = dssContainer.split(":");
            if (status == null || status.length != 2 || status[0] == null || status[1] == null) {
                continue;
            }
            dssUris[index] = "x-mi://mdns/" + status[0];
            // A status other than on or off keeps the default false but still takes a slot.
            if ("on".equals(status[1])) {
                connectionStatus[index] = true;
            } else if ("off".equals(status[1])) {
                connectionStatus[index] = false;
            }
            index++;
        }
        // Each page is redrawn only when its cache reports a change. The player panel gets start
        // offset 0 and, in the description position, the cache's container type.
        if (browsingAudioList != null && browsingAudioList.handlerMdnsConnectionChanged(dssUris, connectionStatus)) {
            ChannelAudioPage.getInstance().updateAudioList(browsingAudioList.getContainerId(), browsingAudioList.getAudioList(), playingPlaylistUri, playingState, playingTotal, playingPosition, playingDuration, browsingAudioList.getStartOffset(), false);
        }
        if (playingAudioList != null && playingAudioList.handlerMdnsConnectionChanged(dssUris, connectionStatus)) {
            PlayerPanel.getInstance().updateAllData(transport, playingPlaylistUri, playingAudioList.getContainerName(), playingAudioList.getContainerType(), playingAudioList.getAudioList(), playingTotal, 0, playingState, playMode, playingPosition, playingDuration, true);
        }
    }

    /**
     * Refreshes the playing list when a queue changes, but only when the queue id matches the
     * current transport's fixed URI. Example: transport RADIO with Q:2 refreshes under the radio
     * label, while RADIO with Q:0, or any PLAYLIST transport, does nothing. The update id goes in
     * as the position argument.
     */
    private void _handlerQueueChangedNotify(Notify notify) {
        String playingPlaylist = null;
        boolean needUpdate = false;
        QueueChangedNotify queueChangedNotify = (QueueChangedNotify)notify;
        if ("INTERNAL".equals(transport) && "Q:0".equals(queueChangedNotify.audioId)) {
            needUpdate = true;
            playingPlaylist = context.getString(R.string.internal);
        } else if ("AVT".equals(transport) && "Q:1".equals(queueChangedNotify.audioId)) {
            needUpdate = true;
            playingPlaylist = context.getString(R.string.dlna_music_list);
        } else if ("RADIO".equals(transport) && "Q:2".equals(queueChangedNotify.audioId)) {
            needUpdate = true;
            playingPlaylist = context.getString(R.string.radio);
        } else if ("ONETIME".equals(transport) && "Q:5".equals(queueChangedNotify.audioId)) {
            needUpdate = true;
            playingPlaylist = context.getString(R.string.one_time);
        } else if ("QPLAY".equals(transport) && "Q:7".equals(queueChangedNotify.audioId)) {
            needUpdate = true;
            playingPlaylist = context.getString(R.string.q_play);
        } else if ("VOICE".equals(transport) && "Q:8".equals(queueChangedNotify.audioId)) {
            needUpdate = true;
            playingPlaylist = context.getString(R.string.voice_search_music_list);
        }
        if (needUpdate) {
            playingAudioList.checkPlayingAudioList(transport, playingPlaylistUri, playingPlaylist, null, queueChangedNotify.position);
        }
    }

    /**
     * Renames the channel in the channel cache. For each audio cache bound to the same PLAYLIST
     * title, it takes the new path and adopts createTime as its update id when that value is
     * newer. Nothing is reloaded or redrawn here.
     */
    private void _handlerRenameChannelNotify(Notify notify) {
        RenameChannelNotify renameChannelNotify = (RenameChannelNotify)notify;
        channelListCache.renameChannel(renameChannelNotify.channel);
        if (browsingAudioList.isSameAudioList("PLAYLIST", renameChannelNotify.channel.title)) {
            if (renameChannelNotify.channel.createTime > browsingAudioList.getUpdateId()) {
                browsingAudioList.setContainerName(renameChannelNotify.channel.path);
                browsingAudioList.setUpdateId(renameChannelNotify.channel.createTime);
            }
        }
        if (playingAudioList.isSameAudioList("PLAYLIST", renameChannelNotify.channel.title)) {
            if (renameChannelNotify.channel.createTime > playingAudioList.getUpdateId()) {
                playingAudioList.setContainerName(renameChannelNotify.channel.path);
                playingAudioList.setUpdateId(renameChannelNotify.channel.createTime);
            }
        }
    }

    /**
     * value selects what to reset: 0 all three caches, 1 the channel list, 2 the browsed list, 3
     * the playing list; any other value does nothing. Each reset is followed by pushing the empty
     * data to its page.
     */
    private void _handlerResetNotify(Notify notify) {
        GenericIntNotify resetNotify = (GenericIntNotify)notify;
        // 重置频道列表
        if (resetNotify.value == 0  || resetNotify.value == 1) {
            channelListCache.resetChannelList();
            ChannelListPage.getInstance().updateChannelList(channelListCache.getChannelTotal(), channelListCache.getChannelList(), transport, playingPlaylistUri, playingState, false);
        }
        // 重置曲目列表
        if (resetNotify.value == 0  || resetNotify.value == 2) {
            browsingAudioList.resetAudioList();
            // The browsed page is cleared with no container, no playing URI, total -1 and zero
            // offsets.
            ChannelAudioPage.getInstance().updateAudioList(null, browsingAudioList.getAudioList(), null, playingState, -1, 0, 0, 0, false);
        }
        // 重置播放列表
        if (resetNotify.value == 0  || resetNotify.value == 3) {
            playingAudioList.resetAudioList();
            PlayerPanel.getInstance().updateAllData(transport, playingPlaylistUri, playingAudioList.getContainerName(), playingAudioList.getContainerType(), playingAudioList.getAudioList(), playingTotal, 0, playingState, playMode, playingPosition, playingDuration, true);
        }
    }

    /**
     * Handles a new comma-separated USB container list after telling the ring selection page. An
     * audio cache whose container type is usb is cleared and its page is backed out of. Any other
     * cache checks its items against the new containers, and its page is redrawn only when that
     * reports a change.
     */
    private void _handlerUsbConnectionNotify(Notify notify) {
        UsbConnectionNotify usbConnectionNotify = (UsbConnectionNotify)notify;
        if (usbConnectionNotify.usbDevice == null) { // 安全性验证
            return;
        }

        RingSelectPage.getInstance().notifyUsbConnectionChanged();

        String[] usbContainers = usbConnectionNotify.usbDevice.split(",");

        if (browsingAudioList != null) {
            if ("usb".equals(browsingAudioList.getContainerType())) {
                if (browsingAudioList != null) {
                    browsingAudioList.clearAudioList();
                }
                // performBack is asked of the browsed-list page after its usb list has been
                // cleared.
                ChannelAudioPage.getInstance().performBack();
            } else {
                if (browsingAudioList.handlerUsbConnectionChanged(usbContainers)) {
                    ChannelAudioPage.getInstance().updateAudioList(browsingAudioList.getContainerId(), browsingAudioList.getAudioList(), playingPlaylistUri, playingState, playingTotal, playingPosition, playingDuration, browsingAudioList.getStartOffset(), false);
                }
            }
            // An add-music page that is showing gets ShowUsbBrowserTask run on it, whichever
            // branch ran above.
            if (AddMusicPage.getInstance().isShowing()) {
                AddMusicPage.getInstance().run(new ShowUsbBrowserTask(this));
            }
        }
        if (playingAudioList != null) {
            if ("usb".equals(playingAudioList.getContainerType())) {
                if (playingAudioList != null) {
                    playingAudioList.clearAudioList();
                }
                // A usb playing list backs out of both the delay-close menu and the player panel.
                DelayCloseMenu.getInstance().performBack();
                PlayerPanel.getInstance().performBack();
            } else {
                if (playingAudioList.handlerUsbConnectionChanged(usbContainers)) {
                    PlayerPanel.getInstance().updateAllData(transport, playingPlaylistUri, playingAudioList.getContainerName(), playingAudioList.getContainerType(), playingAudioList.getAudioList(), playingTotal, 0, playingState, playMode, playingPosition, playingDuration, true);
                }
            }
        }

    }

    /**
     * off clears usbScanning and shows the removed toast. on sets it, shows the inserted toast and
     * starts polling the scan status, unless a poll request is already queued. In that case it
     * returns early and skips the music service page call below. Any status reaches
     * MusicServicePage when the add-music page is showing.
     */
    private void _handlerUsbStatusChangedNotify(Notify notify) {
        UsbStatusChangedNotify usbStatusChangedNotify = (UsbStatusChangedNotify)notify;
        if ("off".equals(usbStatusChangedNotify.status)) {
            usbScanning = false;
            RootScreen.getInstance().showToast(R.string.usb_device_removed, true);
        } else if ("on".equals(usbStatusChangedNotify.status)) {
            usbScanning = true;
            RootScreen.getInstance().showToast(R.string.usb_device_insert, true);

            // Scanning the queue avoids adding a second poll when one is already waiting; a
            // LinkedBlockingQueue iterator is weakly consistent, so entries added or taken
            // meanwhile may or may not be seen.
            Iterator<Notify> iterator = notifyQueue.iterator();
            if (iterator != null) {
                while (iterator.hasNext()) {
                    Notify notifyTmp = iterator.next();
                    if (notifyTmp != null) {
                        if (Notify.NotifyType.NOTIFY_TYPE_GET_USC_SCAN_STATUS == notifyTmp.type) {
                            return; // 已经存在USB扫描检测任务，无需添加
                        }
                    }
                }
            }
            notifyGetUsbScanStatus();
        }
        if (AddMusicPage.getInstance().isShowing()) {
            MusicServicePage.getInstance().onUsbStatusChanged(usbStatusChangedNotify.status);
        }
    }

    /**
     * Playing-list counterpart of the browse-by-offset handler. The cache is keyed by the current
     * transport instead of PLAYLIST, and the notify's sortKey is not used; null is bound in its
     * place.
     */
    private int _handlerLoadBrowsingAudioListByOffsetNotify2(Notify notify) {
        LoadBrowsingAudioListByOffsetNotify loadBrowsingAudioListByOffsetNotify = (LoadBrowsingAudioListByOffsetNotify)notify;
        if (playingAudioList.isAudioListExpired(transport, loadBrowsingAudioListByOffsetNotify.channelId, -1)) {
            playingAudioList.resetAudioList();
            playingAudioList.setAudioList(transport, loadBrowsingAudioListByOffsetNotify.channelId, loadBrowsingAudioListByOffsetNotify.listId, null, -1);
        }
        return playingAudioList.loadAudioList(loadBrowsingAudioListByOffsetNotify.offset);
    }

    /**
     * Rebinds the playing cache under the current transport when expired, then loads its last
     * page.
     */
    private int _handlerLoadBrowsingAudioListEndPageNotify2(Notify notify) {
        LoadBrowsingAudioListEndPageNotify loadBrowsingAudioListEndPageNotify = (LoadBrowsingAudioListEndPageNotify)notify;
        if (playingAudioList.isAudioListExpired(transport, loadBrowsingAudioListEndPageNotify.channelId, -1)) {
            playingAudioList.resetAudioList();
            playingAudioList.setAudioList(transport, loadBrowsingAudioListEndPageNotify.channelId, loadBrowsingAudioListEndPageNotify.listId, null, -1);
        }
        return playingAudioList.loadAudioListEndPage();
    }

    /**
     * Rebinds the playing cache under the current transport when expired, then loads the page
     * after the one it holds.
     */
    private int _handlerLoadBrowsingAudioListNextPageNotify2(Notify notify) {
        LoadBrowsingAudioListNextPageNotify loadBrowsingAudioListNextPageNotify = (LoadBrowsingAudioListNextPageNotify)notify;
        if (playingAudioList.isAudioListExpired(transport, loadBrowsingAudioListNextPageNotify.channelId, -1)) {
            playingAudioList.resetAudioList();
            playingAudioList.setAudioList(transport, loadBrowsingAudioListNextPageNotify.channelId, loadBrowsingAudioListNextPageNotify.listId, null, -1);
        }
        return playingAudioList.loadAudioListNextPage();
    }

    /**
     * Rebinds the playing cache under the current transport when expired, then loads the page
     * before the one it holds.
     */
    private int _handlerLoadBrowsingAudioListPrevPageNotify2(Notify notify) {
        LoadBrowsingAudioListPrevPageNotify loadBrowsingAudioListPrevPageNotify = (LoadBrowsingAudioListPrevPageNotify)notify;
        if (playingAudioList.isAudioListExpired(transport, loadBrowsingAudioListPrevPageNotify.channelId, -1)) {
            playingAudioList.resetAudioList();
            playingAudioList.setAudioList(transport, loadBrowsingAudioListPrevPageNotify.channelId, loadBrowsingAudioListPrevPageNotify.listId, null, -1);
        }
        return playingAudioList.loadAudioListPrevPage();
    }

    /**
     * Next-page counterpart of the channel prev-page handler; the channel cache keeps the paging
     * position.
     */
    private int _handlerLoadChannelListNextPageNotify(Notify notify) {
        return channelListCache.loadChannelListNextPage();
    }

    /**
     * Returns a fresh empty AudioListInfo instead of null when the cache is absent.
     */
    public AudioListInfo getBrowsingAudioListInfo() {
        return (browsingAudioList != null) ? browsingAudioList.getAudioListInfo() : new AudioListInfo();
    }

    public ChannelListInfo getChannelListInfo() {
        return channelListCache.getChannelListInfo();
    }

    public String getCurrentTransport() {
        synchronized(stateLock) {
            return transport;
        }
    }

    /**
     * Unlike the info getters this returns null when the cache is absent, and the start-offset
     * getter below returns -1 in that case.
     */
    public ArrayList<Audio> getPlayingAudioList() {
        return (playingAudioList != null) ? playingAudioList.getAudioList() : null;
    }

    public AudioListInfo getPlayingAudioListInfo() {
        return (playingAudioList != null) ? playingAudioList.getAudioListInfo() : new AudioListInfo();
    }

    public int getPlayingAudioListStartOffset() {
        return (playingAudioList != null) ? playingAudioList.getStartOffset() : -1;
    }

    /**
     * Copies the playback fields under stateLock into one AudioListState, so all values belong to
     * the same update. The field mapping is: sourceName gets transport, sourceType the URI, pageId
     * the state, sourceId the play mode, offset the position and count the duration. currentAudio
     * is the same object reference, not a copy.
     */
    public AudioListState getPlayingInfo() {
        AudioListState currState = new AudioListState();
        synchronized(stateLock) {
            currState.sourceName = transport;
            currState.sourceType = playingPlaylistUri;
            currState.index = playingIndex;
            currState.total = playingTotal;
            currState.pageId = playingState;
            currState.sourceId = playMode;
            currState.currentAudio = playingAudio;
            currState.offset = playingPosition;
            currState.count = playingDuration;
            return currState;
        }
    }

    public String getPlayingState() {
        synchronized(stateLock) {
            return playingState;
        }
    }

    /**
     * Reflects the last USB on or off status, or the end of a polled scan.
     */
    public boolean isUsbScanningStatus() {
        return usbScanning;
    }

    /**
     * Read under workLock so the worker loop sees a change made by stopWorkThread on another
     * thread.
     */
    public boolean isWorkThreadRunning() {
        synchronized(workLock) {
            return workThreadRunning;
        }
    }

    /**
     * Affects only later notifyChannelChanged calls; events already in the queue are still
     * handled.
     */
    public void lockBrowsingAudioListUpdate() {
        browsingAudioListUpdateEnabled = false;
    }

    /**
     * Affects only later notifyChannelListChanged calls; events already in the queue are still
     * handled.
     */
    public void lockChannelListUpdate() {
        channelListUpdateEnabled = false;
    }

    /**
     * Like every producer here, this only builds a Notify and queues it; if put is interrupted,
     * the stack trace is printed and the event is lost.
     */
    public void notifyAuxStatusChanged(String status) {
        Log.i(TAG, "MiSoundProxy========notifyAuxStatusChanged=========status=" + status);
        AuxStatusNotify notify =  new AuxStatusNotify();
        notify.type = Notify.NotifyType.NOTIFY_TYPE_AUX_STATUS_CHANGED;
        notify.status = status;
        try {
            notifyQueue.put(notify);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues a single-channel change, unless browsing updates are locked and the change targets
     * the browsed channel (its container id equals channel.title). updateId travels in
     * notify.channelId, and the title travels separately in channelTitle, which the handler uses
     * to match the audio caches.
     */
    public void notifyChannelChanged(Playlist channel, long updateId) {
        Log.i(TAG, "MiSoundProxy========notifyChannelChanged=========channel.mIdSoundDevice=" + channel.title);
        Log.i(TAG, "MiSoundProxy========notifyChannelChanged=========channel.mName=" + channel.path);
        Log.i(TAG, "MiSoundProxy========notifyChannelChanged=========channel.mUpdateId=" + channel.createTime + ",updateId=" + updateId);
        Log.i(TAG, "MiSoundProxy========notifyChannelChanged=========mEnableBrowsingAudioListUpdate=" + browsingAudioListUpdateEnabled);
        if (!browsingAudioListUpdateEnabled && browsingAudioList != null && channel != null &&
                browsingAudioList.getContainerId() != null && browsingAudioList.getContainerId().equals(channel.title)) {
            Log.i(TAG, "MiSoundProxy========notifyChannelChanged=========updateId=" + updateId + ",===Locked");
            return;
        }

        ChannelChangedNotify notify = new ChannelChangedNotify();
        notify.type = Notify.NotifyType.NOTIFY_TYPE_CHANNEL_CHANGED;
        notify.channelId = updateId;
        if (channel != null) {
            notify.channelTitle = channel.title;
        }
        notify.channel = channel;
        try {
            notifyQueue.put(notify);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues a channel-list change with updateId as its version, but only while channel-list
     * updates are unlocked.
     */
    public void notifyChannelListChanged(long updateId) {
        Log.i(TAG, "MiSoundProxy========notifyChannelListChanged=========updateId=" + updateId + ",mEnableChannelListUpdate=" + channelListUpdateEnabled);
        if (channelListUpdateEnabled) {
            ChannelListChangedNotify notify = new ChannelListChangedNotify();
            notify.type = Notify.NotifyType.NOTIFY_TYPE_CHANNEL_LIST_CHANGED;
            notify.version = updateId;
            try {
                notifyQueue.put(notify);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            Log.i(TAG, "MiSoundProxy========notifyChannelListChanged=========updateId=" + updateId + ",===Locked");
        }
    }

    /**
     * containerId is stored in audioId and updateId in position; _handlerDeleteOneAudioNotify
     * hands them back to the browsing cache in that order.
     */
    public void notifyDeleteOneAudio(String containerId, Audio removedAudio, long updateId) {
        DeleteOneAudioNotify notify = new DeleteOneAudioNotify();
        notify.type = Notify.NotifyType.NOTIFY_TYPE_DELETE_ONE_AUDIO;

        notify.audio = removedAudio;
        notify.audioId = containerId;
        notify.position = updateId;
        try {
            notifyQueue.put(notify);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues a channel deletion; updateId rides in channelId.
     */
    public void notifyDeleteOneChannel(Playlist channel, long updateId) {
        DeleteOneChannelNotify notify = new DeleteOneChannelNotify();
        notify.type = Notify.NotifyType.NOTIFY_TYPE_DELETE_ONE_CHANNEL;

        notify.channel = channel;
        notify.channelId = updateId;
        try {
            notifyQueue.put(notify);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Field mapping for the handler: containerId goes to channelId, updateId to position.
     */
    public void notifyDeleteOrSortAudios(String containerId, ArrayList<Audio> audios, long updateId) {
        DeleteOrSortAudiosNotify notify = new DeleteOrSortAudiosNotify();
        notify.type = Notify.NotifyType.NOTIFY_TYPE_DELETE_OR_SORT_AUDIOS;

        notify.channelId = containerId;
        notify.audios = audios;
        notify.position = updateId;
        try {
            notifyQueue.put(notify);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * The new channel list and updateId, carried in position, are applied later by the channel
     * cache on the worker.
     */
    public void notifyDeleteOrSortChannels(ArrayList<Playlist> channels, long updateId) {
        DeleteOrSortChannelsNotify notify = new DeleteOrSortChannelsNotify();
        notify.type = Notify.NotifyType.NOTIFY_TYPE_DELETE_OR_SORT_CHANNELS;

        notify.channels = channels;
        notify.position = updateId;
        try {
            notifyQueue.put(notify);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the caller's thread, not through the queue; the stored row is read later when a
     * change handler picks the offset to reload from.
     */
    public void notifyFirstVisibleItemInBrowsingAudioListViewChanged(int firstVisibleItem) {
        browsingAudioList.notifyFirstVisibleItemInListViewChanged(firstVisibleItem);
    }

    /**
     * Remembers the channel list row for _handlerChannelListChangedNotify to reload from.
     */
    public void notifyFirstVisibleItemInChannelListViewChanged(int firstVisibleItem) {
        channelListCache.notifyFirstVisibleItemInListViewChanged(firstVisibleItem);
    }

    /**
     * Remembers the player list row for _handlerChannelChangedNotify to reload the playing list
     * from.
     */
    public void notifyFirstVisibleItemInPlayingAudioListViewChanged(int firstVisibleItem) {
        playingAudioList.notifyFirstVisibleItemInListViewChanged(firstVisibleItem);
    }

    /**
     * Queues a scan-status poll. The worker answers it with a synchronous query and queues another
     * poll after one second while the status is 1.
     */
    public void notifyGetUsbScanStatus() {
        Log.i(TAG, "MiSoundProxy========notifyGetUsbScanStatus=========");
        Notify notify = new Notify();
        notify.type = Notify.NotifyType.NOTIFY_TYPE_GET_USC_SCAN_STATUS;
        try {
            notifyQueue.put(notify);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Packs the nine playback values into LastChangeNotify's generic fields;
     * _handlerLastChangeNotify unpacks them by the same positions, so both sides must change
     * together. The raw playingPlaylistUri goes into listId and is turned into the PL: or Q: form
     * only in the handler.
     */
    public void notifyLastChange(String transport, String playingPlaylistUri, int playingIndex, int playingTotal, String playingState, String playMode, Audio playingAudio, int playingPosition, int playingDuration) {
        Log.i(TAG, "MiSoundProxy========notifyLastChange=========transport=" + transport);
        Log.i(TAG, "MiSoundProxy========notifyLastChange=========playingPlaylistUri=" + playingPlaylistUri);
        Log.i(TAG, "MiSoundProxy========notifyLastChange=========playingState=" + playingState);
        Log.i(TAG, "MiSoundProxy========notifyLastChange=========playingAudio=" + playingAudio);
        if (playingAudio != null) {
            Log.i(TAG, "MiSoundProxy========notifyLastChange=========playingAudio.mName=" + playingAudio.path);
        }

        LastChangeNotify notify = new LastChangeNotify();
        notify.type = Notify.NotifyType.NOTIFY_TYPE_LAST_CHANGE;

        notify.channelId = transport;
        notify.listId = playingPlaylistUri;
        notify.offset = playingIndex;
        notify.count = playingTotal;

        notify.startPage = playingState;
        notify.endPage = playMode;
        notify.audio = playingAudio;

        notify.total = playingPosition;
        notify.index = playingDuration;
        try {
            notifyQueue.put(notify);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a browsed-list page starting at offset. audioListId keys the cache, pageId becomes
     * the list id and startPage the sort key, used only if the cache has to be rebound. refresh is
     * forwarded to ChannelAudioPage, and the listener receives the cache's result.
     */
    public void notifyLoadBrowsingAudioListByOffset(String audioListId, String pageId, String startPage, int offset, boolean refresh, LoadCompletedListener listener) {
        Log.i(TAG, "MiSoundProxy========notifyLoadBrowsingAudioListByOffset=========containerId=" + audioListId + ",offset=" + offset);
        LoadBrowsingAudioListByOffsetNotify notify = new LoadBrowsingAudioListByOffsetNotify();
        notify.type = Notify.NotifyType.NOTIFY_TYPE_LOAD_BROWSING_AUDIO_LIST_BY_OFFSET;
        notify.listener = listener;
        notify.refresh = refresh;

        notify.offset = offset;

        notify.channelId = audioListId;
        notify.listId = pageId;
        notify.sortKey = startPage;
        try {
            notifyQueue.put(notify);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * End-page variant with no offset or refresh; the page is scrolled to the end only when the
     * result is positive.
     */
    public void notifyLoadBrowsingAudioListEndPage(String containerId, String pageId, String startPage, LoadCompletedListener listener) {
        Log.i(TAG, "MiSoundProxy========notifyLoadBrowsingAudioListEndPage=========containerId=" + containerId);
        LoadBrowsingAudioListEndPageNotify notify = new LoadBrowsingAudioListEndPageNotify();
        notify.type = Notify.NotifyType.NOTIFY_TYPE_LOAD_BROWSING_AUDIO_LIST_END_PAGE;
        notify.listener = listener;
        notify.channelId = containerId;
        notify.listId = pageId;
        notify.sortKey = startPage;
        try {
            notifyQueue.put(notify);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Next-page variant; the position comes from the browsing cache itself.
     */
    public void notifyLoadBrowsingAudioListNextPage(String containerId, String pageId, String startPage, LoadCompletedListener listener) {
        Log.i(TAG, "MiSoundProxy========notifyLoadBrowsingAudioListNextPage=========");
        LoadBrowsingAudioListNextPageNotify notify = new LoadBrowsingAudioListNextPageNotify();
        notify.type = Notify.NotifyType.NOTIFY_TYPE_LOAD_BROWSING_AUDIO_LIST_NEXT_PAGE;
        notify.listener = listener;
        notify.channelId = containerId;
        notify.listId = pageId;
        notify.sortKey = startPage;
        try {
            notifyQueue.put(notify);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Previous-page variant; the position comes from the browsing cache itself.
     */
    public void notifyLoadBrowsingAudioListPrevPage(String containerId, String pageId, String startPage, LoadCompletedListener listener) {
        Log.i(TAG, "MiSoundProxy========notifyLoadBrowsingAudioListPrevPage=========");
        LoadBrowsingAudioListPrevPageNotify notify = new LoadBrowsingAudioListPrevPageNotify();
        notify.type = Notify.NotifyType.NOTIFY_TYPE_LOAD_BROWSING_AUDIO_LIST_PREV_PAGE;
        notify.listener = listener;
        notify.channelId = containerId;
        notify.listId = pageId;
        notify.sortKey = startPage;
        try {
            notifyQueue.put(notify);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * refresh is handed to ChannelListPage.updateChannelList after the load; the listener gets the
     * cache's result.
     */
    public void notifyLoadChannelListByOffset(int offset, boolean refresh, LoadCompletedListener listener) {
        Log.i(TAG, "MiSoundProxy========notifyLoadChannelListByOffset=========offset=" + offset);
        LoadChannelListByOffsetNotify notify = new LoadChannelListByOffsetNotify();
        notify.type = Notify.NotifyType.NOTIFY_TYPE_LOAD_CHANNNEL_LIST_BY_OFFSET;
        notify.listener = listener;
        notify.refresh = refresh;
        notify.offset = offset;
        try {
            notifyQueue.put(notify);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * count is how many channels to load from the end of the list.
     */
    public void notifyLoadChannelListFromEnd(int count, LoadCompletedListener listener) {
        Log.i(TAG, "MiSoundProxy========notifyLoadChannelListFromEnd=========");
        LoadChannelListFromEndNotify notify = new LoadChannelListFromEndNotify();
        notify.type = Notify.NotifyType.NOTIFY_TYPE_LOAD_CHANNNEL_LIST_FROM_END;
        notify.listener = listener;
        notify.count = count;
        try {
            notifyQueue.put(notify);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses a plain Notify, since only the type and listener are needed.
     */
    public void notifyLoadChannelListNextPage(LoadCompletedListener listener) {
        Log.i(TAG, "MiSoundProxy========notifyLoadChannelListNextPage=========");
        Notify notify = new Notify();
        notify.type = Notify.NotifyType.NOTIFY_TYPE_LOAD_CHANNNEL_LIST_NEXT_PAGE;
        notify.listener = listener;
        try {
            notifyQueue.put(notify);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void notifyLoadChannelListPrevPage(LoadCompletedListener listener) {
        Log.i(TAG, "MiSoundProxy========notifyLoadChannelListPrevPage=========");
        Notify notify = new Notify();
        notify.type = Notify.NotifyType.NOTIFY_TYPE_LOAD_CHANNNEL_LIST_PREV_PAGE;
        notify.listener = listener;
        try {
            notifyQueue.put(notify);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the browsing notify class with a PLAYING type, so the worker routes it to the
     * playingAudioList handlers. transportType keys the cache, and playingState is carried in
     * sortKey but never read for this type.
     */
    public void notifyLoadPlayingAudioListByOffset(String transportType, String playingPlaylist, String playingState, int offset, boolean refresh, LoadCompletedListener listener) {
        Log.i(TAG, "MiSoundProxy========notifyLoadPlayingAudioListByOffset=========offset=" + offset);

        LoadBrowsingAudioListByOffsetNotify notify = new LoadBrowsingAudioListByOffsetNotify();
        notify.type = Notify.NotifyType.NOTIFY_TYPE_LOAD_PLAYING_AUDIO_LIST_BY_OFFSET;
        notify.listener = listener;

        notify.channelId = transportType;
        notify.listId = playingPlaylist;
        notify.sortKey = playingState;
        notify.refresh = refresh;
        notify.offset = offset;
        try {
            notifyQueue.put(notify);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Playing-list end-page request; the player panel gets start offset 0 when the loaded list is
     * empty.
     */
    public void notifyLoadPlayingAudioListEndPage(String transportType, String playingPlaylist, String playingState, LoadCompletedListener listener) {
        Log.i(TAG, "MiSoundProxy========notifyLoadPlayingAudioListEndPage=========");

        LoadBrowsingAudioListEndPageNotify notify = new LoadBrowsingAudioListEndPageNotify();
        notify.type = Notify.NotifyType.NOTIFY_TYPE_LOAD_PLAYING_AUDIO_LIST_END_PAGE;
        notify.listener = listener;

        notify.channelId = transportType;
        notify.listId = playingPlaylist;
        notify.sortKey = playingState;
        try {
            notifyQueue.put(notify);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Playing-list next-page request, routed to the playing cache by its type.
     */
    public void notifyLoadPlayingAudioListNextPage(String transportType, String playingPlaylist, String playingState, LoadCompletedListener listener) {
        Log.i(TAG, "MiSoundProxy========notifyLoadPlayingAudioListNextPage=========");

        LoadBrowsingAudioListNextPageNotify notify = new LoadBrowsingAudioListNextPageNotify();
        notify.type = Notify.NotifyType.NOTIFY_TYPE_LOAD_PLAYING_AUDIO_LIST_NEXT_PAGE;
        notify.listener = listener;

        notify.channelId = transportType;
        notify.listId = playingPlaylist;
        notify.sortKey = playingState;
        try {
            notifyQueue.put(notify);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Playing-list previous-page request, routed to the playing cache by its type.
     */
    public void notifyLoadPlayingAudioListPrevPage(String transportType, String playingPlaylist, String playingState, LoadCompletedListener listener) {
        Log.i(TAG, "MiSoundProxy========notifyLoadPlayingAudioListPrevPage=========");

        LoadBrowsingAudioListPrevPageNotify notify = new LoadBrowsingAudioListPrevPageNotify();
        notify.type = Notify.NotifyType.NOTIFY_TYPE_LOAD_PLAYING_AUDIO_LIST_PREV_PAGE;
        notify.listener = listener;

        notify.channelId = transportType;
        notify.listId = playingPlaylist;
        notify.sortKey = playingState;
        try {
            notifyQueue.put(notify);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * The string is expected as comma-separated name:on or name:off pairs; parsing happens later
     * on the worker.
     */
    public void notifyMdnsConnectionChanged(String mdnsConnections) {
        Log.i(TAG, "MiSoundProxy========notifyMdnsConnectionChanged=========mdnsConnections=" + mdnsConnections);
        MdnsConnectionNotify notify = new MdnsConnectionNotify();
        notify.type = Notify.NotifyType.NOTIFY_TYPE_MDNS_CONNECTION;
        notify.address = mdnsConnections;
        try {
            notifyQueue.put(notify);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Progress bypasses the queue and writes position and duration under stateLock; pages see the
     * values on their next update, since nothing is redrawn here.
     */
    public void notifyPlayingProgressChanged(int position, int duration) {
        synchronized(stateLock) {
            playingPosition = position;
            playingDuration = duration;
        }
    }

    /**
     * queueId is compared later with the Q:<n> URI of the current transport; updateId rides in
     * position and reaches the playing cache as its position argument.
     */
    public void notifyQueueChanged(String queueId, long updateId) {
        Log.i(TAG, "MiSoundProxy========notifyQueueChanged=========queueId=" + queueId+ ",updateId=" + updateId);
        QueueChangedNotify notify = new QueueChangedNotify();
        notify.type = Notify.NotifyType.NOTIFY_TYPE_QUEUE_CHANGED;

        notify.position = updateId;
        notify.audioId = queueId;
        try {
            notifyQueue.put(notify);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * The handler uses channel.title to find matching audio caches and channel.createTime as the
     * new update id.
     */
    public void notifyRenameChannel(Playlist channel) {
        RenameChannelNotify notify = new RenameChannelNotify();
        notify.type = Notify.NotifyType.NOTIFY_TYPE_RENAME_CHANNEL;

        notify.channel = channel;
        try {
            notifyQueue.put(notify);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reset code 2 selects only the browsed list in _handlerResetNotify.
     */
    public void notifyResetBrowsingAudioList() {
        Log.i(TAG, "MiSoundProxy========notifyResetBrowsingAudioList=========");
        GenericIntNotify notify = new GenericIntNotify();
        notify.type = Notify.NotifyType.NOTIFY_TYPE_RESET;
        notify.value = 2;
        try {
            notifyQueue.put(notify);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reset code 1 selects only the channel list in _handlerResetNotify.
     */
    public void notifyResetChannelList() {
        Log.i(TAG, "MiSoundProxy========notifyResetChannelList=========");
        GenericIntNotify notify = new GenericIntNotify();
        notify.type = Notify.NotifyType.NOTIFY_TYPE_RESET;
        notify.value = 1;
        try {
            notifyQueue.put(notify);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reset code 3 selects only the playing list in _handlerResetNotify.
     */
    public void notifyResetPlayingAudioList() {
        Log.i(TAG, "MiSoundProxy========notifyResetPlayingingAudioList=========");
        GenericIntNotify notify = new GenericIntNotify();
        notify.type = Notify.NotifyType.NOTIFY_TYPE_RESET;
        notify.value = 3;
        try {
            notifyQueue.put(notify);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the playback fields at once under stateLock, then drops every pending notify, whose
     * listeners are never called. It then queues reset code 0 so the worker empties all three
     * caches and their pages.
     */
    public void notifyResetProxy() {
        Log.i(TAG, "MiSoundProxy========notifyResetProxy=========");
        synchronized(stateLock) {
            transport = null;
            playingPlaylistUri = null;
            playingIndex = 0;
            playingTotal = -1;
            playingState = null;
            playMode = null;
            playingAudio = null;
            playingPosition = 0;
            playingDuration = 0;
        }

        // Clearing before the put keeps the reset itself from being discarded.
        notifyQueue.clear();
        GenericIntNotify notify = new GenericIntNotify();
        notify.type = Notify.NotifyType.NOTIFY_TYPE_RESET;
        notify.value = 0;
        try {
            notifyQueue.put(notify);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * The comma-separated container string is split by the handler; a null string is ignored
     * there.
     */
    public void notifyUsbConnectionChanged(String usbConnections) {
        Log.i(TAG, "MiSoundProxy========notifyUsbConnectionChanged=========usbConnections=" + usbConnections);
        UsbConnectionNotify notify = new UsbConnectionNotify();
        notify.type = Notify.NotifyType.NOTIFY_TYPE_USB_CONNECTION;
        notify.usbDevice = usbConnections;
        try {
            notifyQueue.put(notify);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * The handler acts only on on and off, apart from forwarding any status to an open music
     * service page.
     */
    public void notifyUsbStatusChanged(String status) {
        Log.i(TAG, "MiSoundProxy========notifyUsbStatusChanged=========status=" + status);
        UsbStatusChangedNotify notify =  new UsbStatusChangedNotify();
        notify.type = Notify.NotifyType.NOTIFY_TYPE_USB_STATUS_CHANGED;
        notify.status = status;
        try {
            notifyQueue.put(notify);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts one worker if none is running; the WorkThread built before taking the lock is simply
     * discarded when one already runs. workThread is assigned before start, so the new thread
     * passes its own workThread == this check.
     */
    public void startWorkThread() {
        WorkThread newWorkThread = new WorkThread();
        synchronized(workLock) {
            if (!workThreadRunning) {
                workThreadRunning = true;
                workThread = newWorkThread;
                workThread.start();
            }
        }
    }

    /**
     * Marks the worker stopped, drops pending notifies and queues an UNKNOWN notify. Its only job
     * is to wake a worker blocked in take; the dispatcher ignores it, and the loop then sees the
     * running flag false. Calling this while stopped does nothing.
     */
    public void stopWorkThread() {
        synchronized(workLock) {
            if (workThreadRunning) {
                workThreadRunning = false;
                notifyQueue.clear();
                Notify notify = new Notify();
                notify.type = Notify.NotifyType.NOTIFY_TYPE_UNKNOWN;
                try {
                    notifyQueue.put(notify);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void unlockBrowsingAudioListUpdate() {
        browsingAudioListUpdateEnabled = true;
    }

    public void unlockChannelListUpdate() {
        channelListUpdateEnabled = true;
    }

    /**
     * Sole consumer of notifyQueue; every handler, cache call and UI push made from the dispatch
     * below runs on this thread.
     */
    private class WorkThread extends Thread {

        @Override
        public void run() {
            Log.i(TAG, "MiSoundProxy========MiSoundProxyThread=========start work!");
            // Both the flag and the thread identity are checked each pass, so a thread replaced by
            // a later startWorkThread leaves the loop after its current notify.
            while(isWorkThreadRunning() && workThread == this) {
                if (notifyQueue == null) {
                    continue;
                }
                Notify notify = null;
                try {
                    // Blocks until a notify arrives; an interrupt leaves notify null and the loop
                    // rechecks its condition.
                    notify = notifyQueue.take();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (notify != null) {
                    Log.i(TAG, "MiSoundProxy========MiSoundProxyThread**************handle notify: " + notify.type);
                    // Types are compared by reference; a type with no branch is taken off the
                    // queue and ignored.
                    if (Notify.NotifyType.NOTIFY_TYPE_LAST_CHANGE == notify.type) {
                        _handlerLastChangeNotify(notify);
                    } else if (Notify.NotifyType.NOTIFY_TYPE_CHANNEL_LIST_CHANGED == notify.type) {
                        _handlerChannelListChangedNotify(notify);
                        // The channel list is pushed after the handler in both of its branches, so
                        // a stale version still redraws the page with the cache's current data.
                        ChannelListPage.getInstance().updateChannelList(channelListCache.getChannelTotal(), channelListCache.getChannelList(), transport, playingPlaylistUri, playingState, false);
                    } else if (Notify.NotifyType.NOTIFY_TYPE_CHANNEL_CHANGED == notify.type) {
                        _handlerChannelChangedNotify(notify);
                    } else if (Notify.NotifyType.NOTIFY_TYPE_QUEUE_CHANGED == notify.type) {
                        _handlerQueueChangedNotify(notify);
                    } else if (Notify.NotifyType.NOTIFY_TYPE_USB_STATUS_CHANGED == notify.type) {
                        _handlerUsbStatusChangedNotify(notify);
                    } else if (Notify.NotifyType.NOTIFY_TYPE_USB_CONNECTION == notify.type) {
                        _handlerUsbConnectionNotify(notify);
                    } else if (Notify.NotifyType.NOTIFY_TYPE_AUX_STATUS_CHANGED == notify.type) {
                        _handlerAuxStatusChanged((AuxStatusNotify)notify);
                    } else if (Notify.NotifyType.NOTIFY_TYPE_MDNS_CONNECTION == notify.type) {
                        _handlerMdnsConnectionNotify(notify);
                    } else if (Notify.NotifyType.NOTIFY_TYPE_RESET == notify.type) {
                        _handlerResetNotify(notify);
                    } else if (Notify.NotifyType.NOTIFY_TYPE_GET_USC_SCAN_STATUS == notify.type) {
                        // Synchronous query made on the worker; no other notify is handled until
                        // it returns.
                        String usbScanStatus = MiSoundManager.getInstance().getUsbScanStatusSync();
                        if (usbScanStatus != null) {
                            Log.i(TAG, "MiSoundProxy==================usbScanStatus=" + usbScanStatus);
                            // On 1 the worker sleeps one second, holding up the whole queue, then
                            // queues the poll at the tail, so entries added meanwhile are handled
                            // before the next query.
                            if ("1".equals(usbScanStatus)) {
                                try {
                                    Thread.sleep(1000L);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                notifyGetUsbScanStatus(); // 添加查询USB扫描状态消息
                            } else if ("0".equals(usbScanStatus)) {
                                usbScanning = false;
                                ChannelListPage.getInstance().refreshUI();
                                AlarmChannelSelectPage.getInstance().refreshUI();
                                if (playingAudioList != null) {
                                    if ("usb".equals(playingAudioList.getContainerType())) {
                                        PlayerPanel.getInstance().updatePlayMode(playMode);
                                        playingAudioList.checkPlayingAudioList(transport, playingPlaylistUri, playingAudioList.getContainerName(), playingAudioList.getContainerType(), -1);
                                    }
                                }
                            }
                        }
                    } else if (Notify.NotifyType.NOTIFY_TYPE_LOAD_CHANNNEL_LIST_FROM_END == notify.type) {
                        // The listener gets the handler's result even when it is zero or negative;
                        // the page is only updated and scrolled for positive totals.
                        int total = _handlerLoadChannelListFromEndNotify(notify);
                        if (total > 0) {
                            ChannelListPage.getInstance().updateChannelList(channelListCache.getChannelTotal(), channelListCache.getChannelList(), transport, playingPlaylistUri, playingState, false);
                            ChannelListPage.getInstance().scrollToTheEnd();
                        }
                        if (notify.listener != null) {
                            notify.listener.onLoadCompleted(total);
                        }
                    } else if (Notify.NotifyType.NOTIFY_TYPE_LOAD_CHANNNEL_LIST_BY_OFFSET == notify.type) {
                        int offset = _handlerLoadChannelListByOffsetNotify(notify);
                        // Only the by-offset channel load passes the caller's refresh flag; the
                        // paging loads pass false.
                        ChannelListPage.getInstance().updateChannelList(channelListCache.getChannelTotal(), channelListCache.getChannelList(), transport, playingPlaylistUri, playingState, ((LoadChannelListByOffsetNotify)notify).refresh);
                        if (notify.listener != null) {
                            notify.listener.onLoadCompleted(offset);
                        }
                    } else if (Notify.NotifyType.NOTIFY_TYPE_LOAD_CHANNNEL_LIST_PREV_PAGE == notify.type) {
                        int offset = _handlerLoadChannelListPrevPageNotify(notify);
                        ChannelListPage.getInstance().updateChannelList(channelListCache.getChannelTotal(), channelListCache.getChannelList(), transport, playingPlaylistUri, playingState, false);
                        if (notify.listener != null) {
                            notify.listener.onLoadCompleted(offset);
                        }
                    } else if (Notify.NotifyType.NOTIFY_TYPE_LOAD_CHANNNEL_LIST_NEXT_PAGE == notify.type) {
                        int offset = _handlerLoadChannelListNextPageNotify(notify);
                        ChannelListPage.getInstance().updateChannelList(channelListCache.getChannelTotal(), channelListCache.getChannelList(), transport, playingPlaylistUri, playingState, false);
                        if (notify.listener != null) {
                            notify.listener.onLoadCompleted(offset);
                        }
                    } else if (Notify.NotifyType.NOTIFY_TYPE_DELETE_ONE_CHANNEL == notify.type) {
                        _handlerDeleteOneChannelNotify(notify);
                    } else if (Notify.NotifyType.NOTIFY_TYPE_DELETE_OR_SORT_CHANNELS == notify.type) {
                        _handlerDeleteOrSortChannelsNotify(notify);
                    } else if (Notify.NotifyType.NOTIFY_TYPE_RENAME_CHANNEL == notify.type) {
                        _handlerRenameChannelNotify(notify);
                    } else if (Notify.NotifyType.NOTIFY_TYPE_LOAD_BROWSING_AUDIO_LIST_END_PAGE == notify.type) {
                        int total = _handlerLoadBrowsingAudioListEndPageNotify(notify);
                        if (total > 0) {
                            String playlistState = null;
                            int playlistTotal = -1;
                            LoadBrowsingAudioListEndPageNotify loadBrowsingAudioListEndPageNotify = (LoadBrowsingAudioListEndPageNotify) notify;
                            // Playing state and total are attached only when the browsed channel
                            // is the one playing. That means transport is PLAYLIST and the
                            // requested channelId equals playingPlaylistUri, such as PL:42;
                            // otherwise the page gets null and -1.
                            if ("PLAYLIST".equals(transport)) {
                                if (loadBrowsingAudioListEndPageNotify.channelId.equals(playingPlaylistUri)) {
                                    playlistState = playingState;
                                    playlistTotal = playingTotal;
                                }
                            }
                            if (browsingAudioList != null) {
                                ChannelAudioPage.getInstance().updateAudioList(loadBrowsingAudioListEndPageNotify.channelId, browsingAudioList.getAudioList(), playingPlaylistUri, playlistState, playlistTotal, playingPosition, playingDuration, browsingAudioList.getStartOffset(), false);
                            }
                            ChannelAudioPage.getInstance().scrollToTheEnd();
                        }
                        if (notify.listener != null) {
                            notify.listener.onLoadCompleted(total);
                        }
                    } else if (Notify.NotifyType.NOTIFY_TYPE_LOAD_BROWSING_AUDIO_LIST_BY_OFFSET == notify.type) {
                        int offset = _handlerLoadBrowsingAudioListByOffsetNotify(notify);
                        LoadBrowsingAudioListByOffsetNotify loadBrowsingAudioListByOffsetNotify = (LoadBrowsingAudioListByOffsetNotify) notify;
                        String playlistState = null;
                        int playlistTotal = -1;
                        // Same playing-list match as the end-page branch; this branch also
                        // forwards the request's refresh flag to the page.
                        if ("PLAYLIST".equals(transport)) {
                            if (loadBrowsingAudioListByOffsetNotify.channelId.equals(playingPlaylistUri)) {
                                playlistState = playingState;
                                playlistTotal = playingTotal;
                            }
                        }
                        ChannelAudioPage.getInstance().updateAudioList(loadBrowsingAudioListByOffsetNotify.channelId, browsingAudioList.getAudioList(), playingPlaylistUri, playlistState, playlistTotal, playingPosition, playingDuration, browsingAudioList.getStartOffset(), loadBrowsingAudioListByOffsetNotify.refresh);
                        if (notify.listener != null) {
                            notify.listener.onLoadCompleted(offset);
                        }
                    } else if (Notify.NotifyType.NOTIFY_TYPE_LOAD_BROWSING_AUDIO_LIST_PREV_PAGE == notify.type) {
                        int offset = _handlerLoadBrowsingAudioListPrevPageNotify(notify);
                        String playlistState = null;
                        int playlistTotal = -1;
                        LoadBrowsingAudioListPrevPageNotify loadBrowsingAudioListPrevPageNotify = (LoadBrowsingAudioListPrevPageNotify) notify;
                        // Same playing-list match as the end-page branch, with refresh fixed to
                        // false.
                        if ("PLAYLIST".equals(transport)) {
                            if (loadBrowsingAudioListPrevPageNotify.channelId.equals(playingPlaylistUri)) {
                                playlistState = playingState;
                                playlistTotal = playingTotal;
                            }
                        }
                        if (browsingAudioList != null) {
                            ChannelAudioPage.getInstance().updateAudioList(loadBrowsingAudioListPrevPageNotify.channelId, browsingAudioList.getAudioList(), playingPlaylistUri,  playlistState, playlistTotal, playingPosition, playingDuration, browsingAudioList.getStartOffset(), false);
                        }
                        if (notify.listener != null) {
                            notify.listener.onLoadCompleted(offset);
                        }
                    } else if (Notify.NotifyType.NOTIFY_TYPE_LOAD_BROWSING_AUDIO_LIST_NEXT_PAGE == notify.type) {
                        int offset = _handlerLoadBrowsingAudioListNextPageNotify(notify);
                        String playlistState = null;
                        int playlistTotal = -1;
                        LoadBrowsingAudioListNextPageNotify loadBrowsingAudioListNextPageNotify = (LoadBrowsingAudioListNextPageNotify) notify;
                        // Same playing-list match as the end-page branch, with refresh fixed to
                        // false.
                        if ("PLAYLIST".equals(transport)) {
                            if (loadBrowsingAudioListNextPageNotify.channelId.equals(playingPlaylistUri)) {
                                playlistState = playingState;
                                playlistTotal = playingTotal;
                            }
                        }
                        if (browsingAudioList != null) {
                            ChannelAudioPage.getInstance().updateAudioList(loadBrowsingAudioListNextPageNotify.channelId, browsingAudioList.getAudioList(), playingPlaylistUri,  playlistState, playlistTotal, playingPosition, playingDuration, browsingAudioList.getStartOffset(), false);
                        }
                        if (notify.listener != null) {
                            notify.listener.onLoadCompleted(offset);
                        }
                    } else if (Notify.NotifyType.NOTIFY_TYPE_DELETE_ONE_AUDIO == notify.type) {
                        // Deletes and sorts only update the browsing cache; no page is redrawn
                        // from here.
                        _handlerDeleteOneAudioNotify(notify);
                    } else if (Notify.NotifyType.NOTIFY_TYPE_DELETE_OR_SORT_AUDIOS == notify.type) {
                        _handlerDeleteOrSortAudiosNotify(notify);
                    } else if (Notify.NotifyType.NOTIFY_TYPE_LOAD_PLAYING_AUDIO_LIST_BY_OFFSET == notify.type) {
                        // Playing-list loads reuse the browsing notify classes; the handlers with
                        // suffix 2 work on playingAudioList instead.
                        int offset = _handlerLoadBrowsingAudioListByOffsetNotify2(notify);
                        LoadBrowsingAudioListByOffsetNotify loadBrowsingAudioListByOffsetNotify = (LoadBrowsingAudioListByOffsetNotify) notify;
                        // Same empty-list rule as the channel-changed handler: start offset 0 when
                        // there are no items, the cache's start offset otherwise, with false as
                        // the last argument.
                        if (playingAudioList.getAudioList().size() == 0) {
                            PlayerPanel.getInstance().updateAllData(transport, playingPlaylistUri, playingAudioList.getContainerName(), playingAudioList.getContainerType(), playingAudioList.getAudioList(), playingTotal, 0, playingState, playMode, playingPosition, playingDuration, false);
                        } else {
                            PlayerPanel.getInstance().updateAllData(transport, playingPlaylistUri, playingAudioList.getContainerName(), playingAudioList.getContainerType(), playingAudioList.getAudioList(), playingTotal, playingAudioList.getStartOffset(), playingState, playMode, playingPosition, playingDuration, false);
                        }

                        if (notify.listener != null) {
                            notify.listener.onLoadCompleted(offset);
                        }
                    } else if (Notify.NotifyType.NOTIFY_TYPE_LOAD_PLAYING_AUDIO_LIST_END_PAGE == notify.type) {
                        // The end-page result is reported as total to the listener, while the
                        // panel always gets redrawn, even for an empty result.
                        int total = _handlerLoadBrowsingAudioListEndPageNotify2(notify);
                        LoadBrowsingAudioListEndPageNotify loadBrowsingAudioListEndPageNotify = (LoadBrowsingAudioListEndPageNotify) notify;
                        if (playingAudioList.getAudioList().size() == 0) {
                            PlayerPanel.getInstance().updateAllData(transport, playingPlaylistUri, playingAudioList.getContainerName(), playingAudioList.getContainerType(), playingAudioList.getAudioList(), playingTotal, 0, playingState, playMode, playingPosition, playingDuration, false);
                        } else {
                            PlayerPanel.getInstance().updateAllData(transport, playingPlaylistUri, playingAudioList.getContainerName(), playingAudioList.getContainerType(), playingAudioList.getAudioList(), playingTotal, playingAudioList.getStartOffset(), playingState, playMode, playingPosition, playingDuration, false);
                        }
                        if (notify.listener != null) {
                            notify.listener.onLoadCompleted(total);
                        }
                    } else if (Notify.NotifyType.NOTIFY_TYPE_LOAD_PLAYING_AUDIO_LIST_PREV_PAGE == notify.type) {
                        int offset = _handlerLoadBrowsingAudioListPrevPageNotify2(notify);
                        LoadBrowsingAudioListPrevPageNotify loadBrowsingAudioListPrevPageNotify = (LoadBrowsingAudioListPrevPageNotify) notify;
                        if (playingAudioList.getAudioList().size() == 0) {
                            PlayerPanel.getInstance().updateAllData(transport, playingPlaylistUri, playingAudioList.getContainerName(), playingAudioList.getContainerType(), playingAudioList.getAudioList(), playingTotal, 0, playingState, playMode, playingPosition, playingDuration, false);
                        } else {
                            PlayerPanel.getInstance().updateAllData(transport, playingPlaylistUri, playingAudioList.getContainerName(), playingAudioList.getContainerType(), playingAudioList.getAudioList(), playingTotal, playingAudioList.getStartOffset(), playingState, playMode, playingPosition, playingDuration, false);
                        }
                        if (notify.listener != null) {
                            notify.listener.onLoadCompleted(offset);
                        }
                    } else if (Notify.NotifyType.NOTIFY_TYPE_LOAD_PLAYING_AUDIO_LIST_NEXT_PAGE == notify.type) {
                        int offset = _handlerLoadBrowsingAudioListNextPageNotify2(notify);
                        LoadBrowsingAudioListNextPageNotify loadBrowsingAudioListNextPageNotify = (LoadBrowsingAudioListNextPageNotify) notify;
                        if (playingAudioList.getAudioList().size() == 0) {
                            PlayerPanel.getInstance().updateAllData(transport, playingPlaylistUri, playingAudioList.getContainerName(), playingAudioList.getContainerType(), playingAudioList.getAudioList(), playingTotal, 0, playingState, playMode, playingPosition, playingDuration, false);
                        } else {
                            PlayerPanel.getInstance().updateAllData(transport, playingPlaylistUri, playingAudioList.getContainerName(), playingAudioList.getContainerType(), playingAudioList.getAudioList(), playingTotal, playingAudioList.getStartOffset(), playingState, playMode, playingPosition, playingDuration, false);
                        }
                        if (notify.listener != null) {
                            notify.listener.onLoadCompleted(offset);
                        }
                    } else if (Notify.NotifyType.NOTIFY_TYPE_UNKNOWN == notify.type) {

                    }
                }
            }
            // Reached once the running flag is cleared or another thread has become workThread.
            Log.i(TAG, "MiSoundProxy========MiSoundProxyThread=========stop work!");
        }

    }

}
