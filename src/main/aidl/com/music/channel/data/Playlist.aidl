package com.music.channel.data;

parcelable Playlist;
