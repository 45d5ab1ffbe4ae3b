package com.music.channel.data.aidl;

/**
 * 标记接口，AIDL传递的消息对象均实现此接口
 */
public interface AidlMessage {
}
