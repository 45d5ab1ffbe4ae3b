/*
 * Stand-in for the vendor's native Cooee sender (a JNI library that can't be had), which sends a
 * Wi-Fi network's name and password to a speaker not yet on a network. This one hands them
 * straight to the stand-in speakers waiting for a network in this process.
 */
package com.broadcom.cooee;

import com.music.channel.stub.speaker.Speaker;

public class Cooee {

    /**
     * Sends the network name and password once; ip is the phone's address on that network, where
     * a real speaker answers. The stand-in speakers run on this machine and answer on 127.0.0.1.
     */
    public static void send(String ssid, String password, int ip) {
        Speaker.receiveNetwork(ssid, password);
    }
}
