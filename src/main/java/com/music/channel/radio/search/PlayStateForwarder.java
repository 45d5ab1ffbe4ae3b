/*
 * Receives play-state changes from MiSoundManager for the radio search view and passes each one on
 * to be handled.
 */
package com.music.channel.radio.search;

import android.util.Log;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.PlayState;

class PlayStateForwarder implements MiSoundManager.PlayStateListener {
    final RadioSearchView searchView;

    PlayStateForwarder(RadioSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onPlayStateChanged(PlayState playstate) {
        // Logs under RadioSearchView.TAG, so these entries share the search view's log tag.
        Log.i(RadioSearchView.TAG, "SearchRadio===========onPlayStateChanged==transport=" + playstate.transport + ",playState=" + playstate.transportState);
        // Logs the transport and state, then hands the UI change to RadioSearchPlayStateUpdater through
        // searchView.run.
        searchView.run(new RadioSearchPlayStateUpdater(this, playstate));
    }
}
