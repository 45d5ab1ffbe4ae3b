package com.music.channel.data.aidl;

parcelable NewPlaylist;
