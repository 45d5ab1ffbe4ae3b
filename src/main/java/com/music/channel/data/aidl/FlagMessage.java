/*
 * One boolean flag, implementing AidlMessage without any Parcelable support.
 */
package com.music.channel.data.aidl;

public class FlagMessage implements AidlMessage {
    // 传入信息参数
    public boolean active = false;

    public FlagMessage() {
    }
}
