/*
 * Stand-in for the DIDL-Lite library the code names org.a.a (a music track item): a thin
 * stand-in handing on to jUPnP's org.jupnp.support.model.item.MusicTrack.
 */
package org.a.a.b.b.b;

import org.jupnp.support.model.PersonWithRole;
import org.jupnp.support.model.item.MusicTrack;

public class g extends org.a.a.b.b.b.e {

    public g(String id, String parentID, String title, String creator, String album,
            org.a.a.b.b.f artist, org.a.a.b.b.i resource) {
        this(new MusicTrack(id, parentID, title, creator, album, artist));
        addResource(resource);
    }

    public g(MusicTrack track) {
        super(track);
    }

    public org.a.a.b.b.f[] getArtists() {
        PersonWithRole[] artists = ((MusicTrack) object).getArtists();
        org.a.a.b.b.f[] result = new org.a.a.b.b.f[artists.length];
        for (int k = 0; k < artists.length; k++) {
            result[k] = new org.a.a.b.b.f(artists[k].getName(), artists[k].getRole());
        }
        return result;
    }

    public String getAlbum() {
        return ((MusicTrack) object).getAlbum();
    }
}
