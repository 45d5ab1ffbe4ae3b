/*
 * Stand-in for the DIDL-Lite library the code names org.a.a (a DIDL-Lite document: containers
 * and items): a thin stand-in handing on to jUPnP's org.jupnp.support.model.DIDLContent. Parsed
 * music albums and tracks come back as j and g, other containers and items as b and e.
 */
package org.a.a.b.b;

import java.util.ArrayList;
import java.util.List;

import org.jupnp.support.model.DIDLContent;
import org.jupnp.support.model.container.Container;
import org.jupnp.support.model.container.MusicAlbum;
import org.jupnp.support.model.item.Item;
import org.jupnp.support.model.item.MusicTrack;

public class b_2 {
    final DIDLContent content;

    public b_2() {
        this(new DIDLContent());
    }

    public b_2(DIDLContent content) {
        this.content = content;
    }

    /** The jUPnP document this one hands on to. */
    public DIDLContent getContent() {
        return content;
    }

    public void addContainer(org.a.a.b.b.a.b container) {
        content.addContainer((Container) container.object);
    }

    public void addItem(org.a.a.b.b.b.e item) {
        content.addItem((Item) item.object);
    }

    public List<org.a.a.b.b.a.b> getContainers() {
        List<org.a.a.b.b.a.b> containers = new ArrayList<org.a.a.b.b.a.b>();
        for (Container container : content.getContainers()) {
            if (container instanceof MusicAlbum) {
                containers.add(new org.a.a.b.b.a.j((MusicAlbum) container));
            } else {
                containers.add(new org.a.a.b.b.a.b(container));
            }
        }
        return containers;
    }

    public List<org.a.a.b.b.b.e> getItems() {
        List<org.a.a.b.b.b.e> items = new ArrayList<org.a.a.b.b.b.e>();
        for (Item item : content.getItems()) {
            if (item instanceof MusicTrack) {
                items.add(new org.a.a.b.b.b.g((MusicTrack) item));
            } else {
                items.add(new org.a.a.b.b.b.e(item));
            }
        }
        return items;
    }
}
