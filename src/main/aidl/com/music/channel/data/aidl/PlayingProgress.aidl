package com.music.channel.data.aidl;

parcelable PlayingProgress;
