/*
 * Turns AlbumOrRadio, Playlist and Audio data into DIDL-Lite metadata XML by filling jUPnP
 * DIDLContent models and serializing them with SpeakerDIDLParser.generate. It also reads such XML
 * back, either as a DIDLContent through SpeakerDIDLParser.parse or as an Audio through plain regex
 * tag searches. Each builder builds containers or items, attaches album-art URIs, adds them to one
 * DIDLContent and then generates, returning null if generation throws. The static initializer sets
 * the SAX driver property when the class loads, before any method here runs.
 */
package com.music.channel.data.aidl;

import com.music.channel.data.AlbumOrRadio;
import com.music.channel.data.Audio;
import com.music.channel.data.Playlist;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jupnp.support.model.DIDLContent;
import org.jupnp.support.model.DIDLObject.Property.UPNP.ALBUM_ART_URI;
import org.jupnp.support.model.DIDLObject.Property.UPNP.LYRICS_URI;
import org.jupnp.support.model.PersonWithRole;
import org.jupnp.support.model.Res;
import org.jupnp.support.model.container.MusicAlbum;
import org.jupnp.support.model.item.MusicTrack;
import org.jupnp.util.MimeType;

public class DidlXml 
{
	private static final String TAG = DidlXml.class.getSimpleName ();

	static {
		// This is a JVM-wide system property, so it affects every SAX reader lookup in the process
		// that consults org.xml.sax.driver, not only the ones made here.
		System.setProperty ("org.xml.sax.driver", "org.xmlpull.v1.sax2.Driver");
	}

	/**
	 * Wraps one AlbumOrRadio as a MusicAlbum container with an empty id and parent id, aor.path in
	 * the title position, and the artist or "Unknown" as creator. No resource is attached, unlike
	 * the list variant.
	 */
	public static String createMetaDataXml (AlbumOrRadio aor)
	{
		DIDLContent didl = new DIDLContent();

		String a = "Unknown";
		if (aor.artist != null) {
			a = aor.artist;
		}
		// MusicAlbum takes an Integer in this position, so updateTime is narrowed with an int cast
		// before boxing.
		MusicAlbum ctnr = new MusicAlbum("", "", aor.path, a, Integer.valueOf ((int)aor.updateTime));

		// One try covers the whole loop, so the first malformed entry stops it. For ["a", "bad
		// uri", "c"] only "a" is added, yet the container is still emitted.
		try {
			if ((aor.coverUrls != null) && (aor.coverUrls.size () > 0)) {
				Iterator<String> it = aor.coverUrls.iterator ();
				while (it.hasNext ()) {
					String entry = it.next ();
					// Null entries are skipped because new URI(null) throws NullPointerException,
					// which this catch does not handle.
					if (entry == null) {
						continue;
					}
					ALBUM_ART_URI au = new ALBUM_ART_URI(new URI(entry));
					ctnr.addProperty(au);
				}
			}
		}
		catch (URISyntaxException e)
		{
			e.printStackTrace ();
		}

		didl.addContainer(ctnr);
		// Stays null when generate throws, so callers of every builder must accept a null result.
		String xml = null;
		try {
			SpeakerDIDLParser x = new SpeakerDIDLParser();
			xml = x.generate(didl);
		} catch (Exception ex) {
			ex.printStackTrace ();
		}
		return xml;
	}

	public static String createMetaDataXml (Playlist playlist)
	{
		DIDLContent didl = new DIDLContent ();

		// Unlike the AlbumOrRadio variant, the playlist title goes in the id position, the creator
		// is always "Unknown", playlist.type3 fills the Integer argument, and at most one cover
		// URI is attached.
		MusicAlbum ctnr = new MusicAlbum (playlist.title, "", playlist.path, "Unknown", Integer.valueOf (playlist.type3));

		try {
			if (playlist.cover != null) {
				ALBUM_ART_URI au = new ALBUM_ART_URI (new URI (playlist.cover));
				ctnr.addProperty(au);
			}
		}
		catch (URISyntaxException e)
		{
			e.printStackTrace ();
		}

		didl.addContainer(ctnr);
		String xml = null;
		try {
			SpeakerDIDLParser x = new SpeakerDIDLParser();
			xml = x.generate (didl);
		} catch (Exception ex) {
			ex.printStackTrace ();
		}
		return xml;
	}


	/**
	 * Builds one MusicTrack with id "0", parent pl_id (or "" when null), a.path as title,
	 * a.itemCode as album and a.title2 as performer. It carries one audio/mpeg resource whose
	 * value is a.getAudioUrl().
	 */
	public static String createMetaDataXml (String pl_id, Audio a)
	{
		DIDLContent didl = new DIDLContent ();

		PersonWithRole creator =  new PersonWithRole (a.title2, "Performer");
		MimeType mime = new MimeType ("audio", "mpeg");
		MusicTrack item = new MusicTrack("0", pl_id == null ? "" : pl_id, a.path, "Unknown", a.itemCode, creator, new Res(mime, Long.valueOf (-1), "", Long.valueOf (0), a.getAudioUrl()));
		
		// Each block has its own try, so a malformed a.artistName does not skip the a.coverUrls entries.
		try 
		{
			// Null and empty artistName values are skipped. Any other value must parse as a URI to
			// become the LYRICS_URI property.
			if ((a.artistName != null) && !a.artistName.equals (""))
			{
				URI uri = new URI (a.artistName);
				LYRICS_URI r = new LYRICS_URI (uri);
				item.addProperty(r);
			}
		}
		catch (URISyntaxException e)
		{
			e.printStackTrace ();
		}

		try 
		{
			if ((a.coverUrls != null) && (a.coverUrls.size () > 0))
			{
				Iterator<String> it = a.coverUrls.iterator ();
				while (it.hasNext ())
				{
					String entry = it.next ();
					if (entry == null)
						continue;
					ALBUM_ART_URI au = new ALBUM_ART_URI(new URI(entry));
					item.addProperty(au);
				}
			}
		}
		catch (URISyntaxException e)
		{
			e.printStackTrace ();
		}

		didl.addItem (item);
		String xml = null;
		try {
			SpeakerDIDLParser x = new SpeakerDIDLParser();
			xml = x.generate (didl);
		} catch (Exception ex) {
			ex.printStackTrace ();
		}
		return xml;
	}


	public static String createMetaDataXml (String pl_id, ArrayList<Audio> alist)
	{
		// Same as the three-argument form with usePerUri false, so each resource value comes from
		// getAudioUrl().
		return createMetaDataXml (pl_id, alist, false);
	}

	/**
	 * Emits one MusicTrack per Audio in list order, each built like the single-Audio variant.
	 * usePerUri picks a.getUri() instead of a.getAudioUrl() as the resource value. A null or empty
	 * list still generates a document with no items.
	 */
	public static String createMetaDataXml (String pl_id, ArrayList<Audio> alist, boolean usePerUri)
	{
		DIDLContent didl = new DIDLContent();

		if ((alist != null) && (alist.size () > 0))
		{
			Iterator<Audio> it = alist.iterator ();
			while (it.hasNext ())
			{
				Audio a = it.next ();

				PersonWithRole creator =  new PersonWithRole (a.title2, "Performer");
				MimeType mime = new MimeType ("audio", "mpeg");
				MusicTrack item;
				if (usePerUri)
					item = new MusicTrack("0", pl_id == null ? "" : pl_id, a.path, "Unknown", a.itemCode, creator, new Res(mime, Long.valueOf (-1), "", Long.valueOf (0), a.getUri ()));
				else
					item = new MusicTrack("0", pl_id == null ? "" : pl_id, a.path, "Unknown", a.itemCode, creator, new Res(mime, Long.valueOf (-1), "", Long.valueOf (0), a.getAudioUrl ()));
		
				// A malformed URI affects only this item. The item is still added, with the
				// properties that could be built.
				try {
					if ((a.artistName != null) && !a.artistName.equals (""))
					{
						URI uri = new URI (a.artistName);
						LYRICS_URI r = new LYRICS_URI (uri);
						item.addProperty(r);
					}
				}
				catch (URISyntaxException e)
				{
					e.printStackTrace ();
				}

				try {
					if ((a.coverUrls != null) && (a.coverUrls.size () > 0))
					{
						Iterator<String> sit = a.coverUrls.iterator ();
						while (sit.hasNext ())
						{
							String entry = sit.next ();
							if (entry == null)
								continue;
							ALBUM_ART_URI au = new ALBUM_ART_URI(new URI(entry));
							item.addProperty(au);
						}
					}
				}
				catch (URISyntaxException e)
				{
					e.printStackTrace ();
				}

				didl.addItem (item);
			}
		}

		String xml = null;
		try {
			SpeakerDIDLParser x = new SpeakerDIDLParser();
			xml = x.generate (didl);
		} catch (Exception ex) {
			ex.printStackTrace ();
		}
		return xml;
	}


	/**
	 * Emits one MusicAlbum per entry in list order, each built like the single AlbumOrRadio
	 * variant. Each also gets an audio/mpeg resource from aor.getUri(), which the single variant
	 * lacks.
	 */
	public static String createMetaDataXml (ArrayList<AlbumOrRadio> in_alist)
	{
		DIDLContent didl = new DIDLContent ();

		ArrayList<AlbumOrRadio> alist = in_alist;
		if ((alist != null) && (alist.size () > 0))
		{
			Iterator<AlbumOrRadio> it = alist.iterator ();
			while (it.hasNext ())
			{
				AlbumOrRadio aor = it.next ();

				String a = "Unknown";
				if (aor.artist != null)
					a = aor.artist;
				MusicAlbum ctnr = new MusicAlbum ("", "", aor.path, a, Integer.valueOf ((int)aor.updateTime));

				try {
					if ((aor.coverUrls != null) && (aor.coverUrls.size () > 0))
					{
						Iterator<String> sit = aor.coverUrls.iterator ();
						while (sit.hasNext ())
						{
							String entry = sit.next ();
							if (entry == null)
								continue;
							ALBUM_ART_URI au = new ALBUM_ART_URI(new URI(entry));
							ctnr.addProperty(au);
						}
					}
				}
				catch (URISyntaxException e)
				{
					e.printStackTrace ();
				}

				// Added after the cover loop, so the resource is present even when a cover URI
				// failed to parse.
				ctnr.addResource (new Res(new MimeType ("audio", "mpeg"), Long.valueOf (-1), "", Long.valueOf (0), aor.getUri ()));
				didl.addContainer(ctnr);
			}			
		}

		String xml = null;
		try {
			SpeakerDIDLParser x = new SpeakerDIDLParser();
			xml = x.generate(didl);
		} catch (Exception ex) {
			ex.printStackTrace ();
		}
		return xml;
	}


	/**
	 * Scans the raw text with regexes rather than an XML parser, so entities such as &amp; stay as
	 * written and the prefixes must be exactly dc: and upnp:. Returns null only for null input.
	 * Otherwise it returns a new Audio whose fields keep their defaults for any tag that is
	 * absent.
	 */
	public static Audio parseAudioMetaDataXml (String xml)
	{
		Audio item = null;
		if (xml == null)
			return item;

		item = new Audio ();

		/* DIDL_LITE: title tag search */
		String dc_title = null;
		{
			// Without DOTALL, '.' stops at line breaks, so the open and close tags must sit on one
			// line. The greedy .* runs to the last </dc:title> on that line.
			String regex = "<dc:title>.*</dc:title>";
			String DC_TITLE_START_TAG = "<dc:title>";
			String DC_TITLE_END_TAG = "</dc:title>";
			Pattern pattern = Pattern.compile (regex);
			Matcher matcher = pattern.matcher (xml);
			while (matcher.find ()) {
				dc_title = matcher.group ();
				break;
			}
			if (dc_title != null) {
				// Strips the tags by length. "<dc:title>Song</dc:title>" is 25 characters, so
				// substring(10, 25 - 11) gives "Song".
				item.path = dc_title.substring (DC_TITLE_START_TAG.length (), dc_title.length () - DC_TITLE_END_TAG.length ());
			}
		}

		/* DIDL_LITE: creator tag search */
		String dc_creator = null;
		{
			String regex = "<dc:creator>.*</dc:creator>";
			String DC_CREATOR_START_TAG = "<dc:creator>";
			String DC_CREATOR_END_TAG = "</dc:creator>";
			Pattern pattern = Pattern.compile(regex);
			Matcher matcher = pattern.matcher(xml);
			while (matcher.find()) {
				dc_creator = matcher.group();
				break;
			}
		
			if (dc_creator != null) {
				item.title2 = dc_creator.substring(DC_CREATOR_START_TAG.length(), dc_creator.length() - DC_CREATOR_END_TAG.length());
			}
		}

		/* DIDL_LITE: album tag search */
		String upnp_album = null;
		{
			String regex = "<upnp:album>.*</upnp:album>";
			String UPNP_ALBUM_START_TAG = "<upnp:album>";
			String UPNP_ALBUM_END_TAG = "</upnp:album>";
			Pattern pattern = Pattern.compile(regex);
			Matcher matcher = pattern.matcher(xml);
			while (matcher.find()) {
				upnp_album = matcher.group();
				break;
			}
			if (upnp_album != null) {
				item.itemCode = upnp_album.substring(UPNP_ALBUM_START_TAG.length(), upnp_album.length() - UPNP_ALBUM_END_TAG.length());
			}
		}
		
		/* DIDL_LITE: album art URI tag search */
		String upnp_album_artUri = null;
		{
			// [^>]* keeps each match inside one element. The loop has no break, so every album-art
			// URI is appended to coverUrls in document order.
			String regex = "<upnp:albumArtURI>[^>]*</upnp:albumArtURI>";
			String UPNP_ALBUMARTURI_START_TAG = "<upnp:albumArtURI>";
			String UPNP_ALBUMARTURI_END_TAG = "</upnp:albumArtURI>";
			Pattern pattern = Pattern.compile(regex);
			Matcher matcher = pattern.matcher(xml);
			while (matcher.find()) {
				upnp_album_artUri = matcher.group();
				if (upnp_album_artUri != null) {
					String art_uri = upnp_album_artUri.substring(UPNP_ALBUMARTURI_START_TAG.length(), upnp_album_artUri.length() - UPNP_ALBUMARTURI_END_TAG.length());
					if (art_uri != null) {
						// Assumes new Audio() leaves item.coverUrls non-null.
						item.coverUrls.add(art_uri);
					}
				}
			}
		}
		
		/* DIDL_LITE: artist tag search */
		String upnp_artist = null;
		{
			// Requires a space after the tag name, so a bare <upnp:artist> is not matched. Runs
			// after the creator search, so a match here overwrites item.title2.
			String regex = "<upnp:artist [^>]*>.*?</upnp:artist>";
			String UPNP_ARTIST_START_TAG = "<upnp:artist";
			String UPNP_ARTIST_END_TAG = "</upnp:artist>";
			Pattern pattern = Pattern.compile(regex);
			Matcher matcher = pattern.matcher(xml);
			while (matcher.find()) {
				upnp_artist = matcher.group();
				break;
			}
			if (upnp_artist != null) {
				// Finds the '>' that closes the opening tag after its attributes. For <upnp:artist
				// role="Performer">X</upnp:artist> (45 characters), tag_end is 29, so
				// substring(30, 45 - 14) gives "X".
				int tag_end = upnp_artist.indexOf ('>', UPNP_ARTIST_START_TAG.length ());
				item.title2 = upnp_artist.substring(tag_end + 1, upnp_artist.length () - UPNP_ARTIST_END_TAG.length ());
			}
		}
		
		/* DIDL_LITE: res start tag search */
		String upnp_audio_res = null;
		{
			// A bare <res> without attributes is not matched, and then audioUrl is left unchanged.
			// The lazy .*? stops at the first </res>, and only the first resource is read.
			String regex = "<res [^>]*>.*?</res>";
			String UPNP_RES_START_TAG = "<res";
			String UPNP_RES_END_TAG = "</res>";
			Pattern pattern = Pattern.compile (regex);
			Matcher matcher = pattern.matcher (xml);
			while (matcher.find ()) {
				upnp_audio_res = matcher.group ();
				break;
			}
			if (upnp_audio_res != null) {
				int tag_end = upnp_audio_res.indexOf ('>', UPNP_RES_START_TAG.length ());
				item.audioUrl = upnp_audio_res.substring (tag_end + 1, upnp_audio_res.length () - UPNP_RES_END_TAG.length ());
			}
		}
		
		return item;
	}

	/**
	 * Returns null when parsing throws, after printing the stack trace.
	 */
	public static DIDLContent parseMetaDataXml (String metadata)
	{
		SpeakerDIDLParser c = new SpeakerDIDLParser();
		DIDLContent didl = null;
		try {
			didl = c.parse(metadata);
		} catch (Exception e) {
			e.printStackTrace ();
		}

		return didl;
	}
}
