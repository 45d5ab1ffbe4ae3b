/*
 * Sends UDP broadcast wake packets to port 40000 for the devices it was given. Each qualifying
 * device gets its own socket, which sends the packet ten times, 100 ms apart, and is then closed.
 */
package com.music.channel;

import android.util.Log;

import com.music.channel.data.aidl.SoundDevice;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.ListIterator;

/**
 * For each device with wol "1" and non-null mac and wk (the MAC offset), broadcasts a 102-byte packet
 * ten times.
 */
class WakeOnLanTask implements Runnable
{
    final MiSoundActivity activity;
    final ArrayList devices;

    WakeOnLanTask(MiSoundActivity activity, ArrayList devices)
    {
        this.activity = activity;
        this.devices = devices;
    }

    @Override
    public void run()
    {
        for (ListIterator iter = devices.listIterator(); iter.hasNext(); )
        {
            SoundDevice d = (SoundDevice) iter.next();
            // A device failing any of these three tests is skipped without a log line.
            if ("1".equals(d.wol) && d.mac != null && d.wk != null)
            {
                byte[] macBytes = new byte[6];
                byte[] wakeUpMacBytes = new byte[6];
                // wk is parsed as hex and cut to one byte, so "FF" gives -1. Text that is
                // not hex throws out of run(), and the remaining devices are skipped.
                byte offsetByte = (byte) Short.parseShort(d.wk, 16);
                String[] macStrs = d.mac.split(":");
                // A MAC that does not split into exactly six colon-separated parts is skipped; a
                // part that is not hex throws out of run() and ends the whole loop.
                if (macStrs != null && macStrs.length == 6)
                {
                    for (int i = 0; i < macStrs.length; ++i)
                    {
                        macBytes[i] = (byte) Short.parseShort(macStrs[i], 16);
                    }
                    for (int i = 0; i < macStrs.length; ++i)
                    {
                        // Each byte is shifted by the offset and wraps around: with wk "01", 0x0A
                        // becomes 0x0B and 0xFF becomes 0x00; with wk "FF", 0x0A becomes 0x09.
                        wakeUpMacBytes[i] = (byte) (macBytes[i] + offsetByte);
                    }
                    // 5 x 0xFF, one zero byte, the MAC, then the shifted MAC 15 times
                    byte[] wolBytes = new byte[102];
                    for (int i = 0; i < 5; ++i)
                    {
                        wolBytes[i] = (byte) 0xFF;
                    }
                    wolBytes[5] = 0;
                    // Bytes 0 to 4 are 0xFF, byte 5 is zero, bytes 6 to 11 hold the plain MAC, and
                    // bytes 12 to 101 hold the shifted MAC 15 times: 6 + 6 + 15 × 6 = 102.
                    System.arraycopy(macBytes, 0, wolBytes, 6, 6);
                    for (int i = 0; i < 15; ++i)
                    {
                        System.arraycopy(wakeUpMacBytes, 0, wolBytes, 12 + i * 6, 6);
                    }
                    try
                    {
                        // If the address lookup or socket creation throws, the outer catch prints
                        // it and the loop moves on to the next device.
                        DatagramPacket dp = new DatagramPacket(wolBytes, wolBytes.length, InetAddress.getByName("255.255.255.255"), 40000);
                        DatagramSocket ds = new DatagramSocket();
                        for (int i = 0; i < 10; i++)
                        {
                            // A failed send is printed and the loop keeps going, so one error does
                            // not cancel the remaining attempts.
                            try
                            {
                                ds.send(dp);
                                Log.i(MiSoundActivity.TAG, "Wake up===================DeviceName:" + d.name + ",  MAC:" + d.mac);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            try
                            {
                                Thread.sleep(100);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                        ds.close();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
