package com.music.channel.data;

// 选项对象
public class MediaItem {
    // 序号
    public long rowId = -1;
    // 标签名称
    public String title = null;
    // 副标签
    public String subtitle = null;
    // 对象类型
    public int type = -1;
    // 完整路径
    public String path = null;
    // 是否被选中
    public boolean selected = false;
    // cover down load url
    public String coverUrl = null;
    // order
    public int order = -1;
    // audio状态
    public int state = -1;
    // 专辑包含的音频数量
    public int count = -1;
}
