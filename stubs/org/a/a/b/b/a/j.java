/*
 * Stand-in for the DIDL-Lite library the code names org.a.a (a music album container): a thin
 * stand-in handing on to jUPnP's org.jupnp.support.model.container.MusicAlbum.
 */
package org.a.a.b.b.a;

import org.jupnp.support.model.container.MusicAlbum;

public class j extends org.a.a.b.b.a.b {

    public j(String id, String parentID, String title, String creator, Integer childCount) {
        this(new MusicAlbum(id, parentID, title, creator, childCount));
    }

    public j(MusicAlbum album) {
        super(album);
    }
}
