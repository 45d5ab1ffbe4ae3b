package com.music.channel.data;

// 结果对象
public class ApiResult {
    // 调用服务器后返回对象
    public boolean cached = false;
    // 回调url
    public String url = null;
    // 回调标签名
    public String etag = null;
    // 回调修正时间
    public long lastModified = 0;
    // 回调内容
    public String body = null;
    // 回调成功
    public boolean completed = false;
    // 回调错误代码
    public String errorCode = null;
    // md5 of the file at etag, for checking the download
    public String md5 = null;
}
