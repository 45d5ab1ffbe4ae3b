/*
 * Checks DidlXml in both directions. Objects built by the helpers are written to DIDL-Lite with
 * createMetaDataXml, parsed back with parseMetaDataXml or parseAudioMetaDataXml, and each field is
 * looked for where the jupnp model puts it. values reads the properties that have no typed getter,
 * matching them by descriptor name. Further cases cover the per-URI form of a track list, a bad
 * cover URL, hand-written metadata with repeated elements, and text that is not DIDL.
 */
package com.music.channel.data.aidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.music.channel.data.AlbumOrRadio;
import com.music.channel.data.Audio;
import com.music.channel.data.Playlist;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jupnp.support.model.DIDLContent;
import org.jupnp.support.model.DIDLObject;
import org.jupnp.support.model.container.Container;
import org.jupnp.support.model.item.MusicTrack;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DIDL-Lite metadata of tracks, albums and playlists sent to the speaker and read back. */
@RunWith(RobolectricTestRunner.class)
public class DidlXmlTest {

    /**
     * Every field gets a value derived from name, so a field written into the wrong element shows
     * up as a mismatch. The lyrics URL goes in artistName, and the round trip later finds it under
     * lyricsURI.
     */
    private static Audio track(String name) {
        Audio audio = new Audio();
        audio.path = name;
        audio.title2 = "Singer";
        audio.itemCode = "Album";
        audio.audioUrl = "http://127.0.0.1/" + name + ".mp3";
        audio.artistName = "http://127.0.0.1/" + name + ".lrc";
        audio.coverUrls.add("http://127.0.0.1/" + name + ".jpg");
        return audio;
    }

    /**
     * Per the assertions below, updateTime shows up in the XML as childCount, and type and
     * subtitle show up in the resource URI as cp and id.
     */
    private static AlbumOrRadio album(String name) {
        AlbumOrRadio album = new AlbumOrRadio();
        album.path = name;
        album.artist = "Band";
        album.updateTime = 7;
        album.type = 1200;
        album.subtitle = "9";
        album.coverUrls.add("http://127.0.0.1/" + name + ".jpg");
        return album;
    }

    /**
     * Collects, as text and in document order, every property with this descriptor name; an empty
     * list means the element was not written at all.
     */
    private static List<String> values(DIDLObject object, String name) {
        List<String> values = new ArrayList<String>();
        for (DIDLObject.Property property : object.getProperties()) {
            if (name.equals(property.getDescriptorName())) {
                values.add(String.valueOf(property.getValue()));
            }
        }
        return values;
    }

    @Test
    public void tracksAlbumsAndPlaylistsRoundTrip() {
        // A single track goes through parseAudioMetaDataXml, which gives back an Audio rather than
        // a DIDLContent.
        Audio parsed = DidlXml.parseAudioMetaDataXml(DidlXml.createMetaDataXml("PL:1", track("Song")));
        assertEquals("Song", parsed.path);
        assertEquals("Singer", parsed.title2);
        assertEquals("Album", parsed.itemCode);
        assertEquals(Arrays.asList("http://127.0.0.1/Song.jpg"), parsed.coverUrls);
        assertEquals("http://127.0.0.1/Song.mp3", parsed.audioUrl);

        // Two tracks go in under parent PL:1. The second one is the one checked, so a writer that
        // handled only the first item would fail.
        DIDLContent tracks = DidlXml.parseMetaDataXml(DidlXml.createMetaDataXml("PL:1",
                new ArrayList<Audio>(Arrays.asList(track("One"), track("Two")))));
        assertEquals(2, tracks.getItems().size());
        MusicTrack two = (MusicTrack) tracks.getItems().get(1);
        assertEquals("PL:1", two.getParentID());
        assertEquals("Two", two.getTitle());
        assertEquals("Album", two.getAlbum());
        assertEquals("Singer", two.getArtists()[0].getName());
        assertEquals(Arrays.asList("http://127.0.0.1/Two.lrc"), values(two, "lyricsURI"));
        assertEquals("http://127.0.0.1/Two.mp3", two.getResources().get(0).getValue());

        String albumXml = DidlXml.createMetaDataXml(album("Hits"));
        // The album's updateTime of 7 appears as the container's childCount attribute. The XML
        // itself is the failure message, so a miss shows what was written.
        assertTrue(albumXml, albumXml.contains("childCount=\"7\""));
        Container hits = DidlXml.parseMetaDataXml(albumXml).getContainers().get(0);
        assertEquals("Hits", hits.getTitle());
        assertEquals("Band", hits.getCreator());
        assertEquals(Arrays.asList("http://127.0.0.1/Hits.jpg"), values(hits, "albumArtURI"));

        DIDLContent albums = DidlXml.parseMetaDataXml(DidlXml.createMetaDataXml(
                new ArrayList<AlbumOrRadio>(Arrays.asList(album("A"), album("B")))));
        assertEquals(2, albums.getContainers().size());
        assertEquals("B", albums.getContainers().get(1).getTitle());
        // Album B's type 1200 becomes cp and its subtitle 9 becomes id in the resource URI.
        assertEquals("x-mi://cp/playlist?cp=1200&id=9", albums.getContainers().get(1).getResources().get(0).getValue());

        Playlist playlist = new Playlist();
        playlist.title = "PL:5";
        playlist.path = "Morning";
        playlist.type3 = 3;
        playlist.cover = "http://127.0.0.1/morning.jpg";
        String playlistXml = DidlXml.createMetaDataXml(playlist);
        // For a playlist, childCount comes from type3 (3 here), title becomes the container ID and
        // path becomes the container's title.
        assertTrue(playlistXml, playlistXml.contains("childCount=\"3\""));
        Container morning = DidlXml.parseMetaDataXml(playlistXml).getContainers().get(0);
        assertEquals("PL:5", morning.getId());
        assertEquals("Morning", morning.getTitle());
        assertEquals(Arrays.asList("http://127.0.0.1/morning.jpg"), values(morning, "albumArtURI"));
    }

    @Test
    public void perUriListTakesTheTrackUriInsteadOfItsUrl() {
        Audio audio = track("Song");
        audio.type = 1200;
        audio.subtitle = "42";
        DIDLContent didl = DidlXml.parseMetaDataXml(DidlXml.createMetaDataXml("PL:1",
                new ArrayList<Audio>(Arrays.asList(audio)), true));
        // The track URL is percent-encoded as a query value: each colon becomes %3A and each slash
        // %2F.
        assertEquals("x-mi://cp/track?cp=1200&id=42&url=http%3A%2F%2F127.0.0.1%2FSong.mp3",
                didl.getItems().get(0).getResources().get(0).getValue());
    }

    @Test
    public void malformedCoverUrlEndsTheCoversButTheAlbumIsStillSent() {
        // After the first cover come a malformed one and then a valid one. Only the first cover
        // comes back, so the writer stops at the malformed URI instead of skipping it, yet the
        // album itself is still written.
        AlbumOrRadio album = album("Hits");
        album.coverUrls.add("bad uri");
        album.coverUrls.add("http://127.0.0.1/late.jpg");
        Container hits = DidlXml.parseMetaDataXml(DidlXml.createMetaDataXml(album)).getContainers().get(0);
        assertEquals("Hits", hits.getTitle());
        assertEquals(Arrays.asList("http://127.0.0.1/Hits.jpg"), values(hits, "albumArtURI"));
    }

    /** A track's metadata on one line with two artists and two resources gives the first of each. */
    @Test
    public void oneLineMetadataGivesTheFirstArtistAndResource() {
        // The input has two upnp:artist and two res elements, with the AlbumArtist and the mp3
        // first. title2 takes the first artist whatever its role.
        Audio parsed = DidlXml.parseAudioMetaDataXml("<DIDL-Lite><item id=\"1\" parentID=\"0\" restricted=\"1\">"
                + "<dc:title>Song</dc:title><upnp:artist role=\"AlbumArtist\">Band</upnp:artist>"
                + "<upnp:artist role=\"Performer\">Singer</upnp:artist>"
                + "<res protocolInfo=\"http-get:*:audio/mpeg:*\">http://127.0.0.1/Song.mp3</res>"
                + "<res protocolInfo=\"http-get:*:audio/wav:*\">http://127.0.0.1/Song.wav</res></item></DIDL-Lite>");
        assertEquals("Band", parsed.title2);
        assertEquals("http://127.0.0.1/Song.mp3", parsed.audioUrl);
    }

    @Test
    public void unparsableMetadataGivesNull() {
        // Text that is not XML gives null instead of throwing.
        assertNull(DidlXml.parseMetaDataXml("not DIDL"));
    }
}
