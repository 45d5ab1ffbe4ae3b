/*
 * A MediaItem that can nest further categories and carry tracks; children and tracks start as
 * null, not empty, so callers must check them before use.
 */
package com.music.channel.data;

import java.util.ArrayList;

// 类目对象
public class MusicCategory extends MediaItem {
    public String name = null;
    public int level = -1;
    public String summary = null;
    public boolean expanded = false;
    public ArrayList<MusicCategory> children = null;
    public boolean hidden = false;
    public String iconUrl = null;
    public ArrayList<Audio> tracks = null;
}
