/*
 * Stand-in web server (see WebServer): the files the answers point at, on any host: covers
 * (/cover/ID.png, a small picture coloured by the id), audio (/audio/ID.wav, silence as long as
 * the track's seconds in the data), lyrics (/lyric/ID.lrc, the track's lyrics from the data) and
 * app packages (/apk/NAME.apk, see UpgradeServices).
 */
package com.music.channel.stub.web;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.imageio.ImageIO;

final class Media {
    private Media() {
    }

    /** The file of a media path, or null when the path is not one. */
    static WebReply answer(WebData data, WebRequest r) {
        String[] s = r.segments();
        if (s.length != 2) {
            return null;
        }
        int dot = s[1].lastIndexOf('.');
        String name = dot < 0 ? s[1] : s[1].substring(0, dot);
        if (s[0].equals("cover")) {
            return new WebReply(200, "image/png", picture(name.hashCode()));
        } else if (s[0].equals("audio")) {
            Map track = data.byId("tracks", name);
            if (track == null || track.get("seconds") == null) {
                return WebReply.notFound();
            }
            return new WebReply(200, "audio/x-wav", silence(((Number) track.get("seconds")).intValue()));
        } else if (s[0].equals("lyric")) {
            Map track = data.byId("tracks", name);
            if (track == null || track.get("lyrics") == null) {
                return WebReply.notFound();
            }
            return new WebReply(200, "text/plain; charset=utf-8",
                    ((String) track.get("lyrics")).getBytes(StandardCharsets.UTF_8));
        } else if (s[0].equals("apk")) {
            return new WebReply(200, "application/vnd.android.package-archive", UpgradeServices.apk(name));
        }
        return null;
    }

    private static byte[] picture(int seed) {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (seed & 0xbfbfbf);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The given seconds of 1 kHz 8-bit mono silence as a WAV file. */
    private static byte[] silence(int seconds) {
        int samples = 1000 * seconds;
        byte[] wav = new byte[44 + samples];
        putText(wav, 0, "RIFF");
        putInt(wav, 4, 36 + samples);
        putText(wav, 8, "WAVEfmt ");
        putInt(wav, 16, 16);
        wav[20] = 1; // PCM
        wav[22] = 1; // mono
        putInt(wav, 24, 1000);
        putInt(wav, 28, 1000);
        wav[32] = 1;
        wav[34] = 8;
        putText(wav, 36, "data");
        putInt(wav, 40, samples);
        for (int i = 44; i < wav.length; i++) {
            wav[i] = (byte) 0x80;
        }
        return wav;
    }

    private static void putText(byte[] b, int at, String s) {
        System.arraycopy(s.getBytes(StandardCharsets.US_ASCII), 0, b, at, s.length());
    }

    private static void putInt(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) (v >> (8 * i));
        }
    }
}
