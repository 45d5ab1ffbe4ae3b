/*
 * Stand-in for the DIDL-Lite library the code names org.a.a (an item): a thin stand-in handing
 * on to jUPnP's org.jupnp.support.model.item.Item.
 */
package org.a.a.b.b.b;

import org.jupnp.support.model.item.Item;

public class e extends org.a.a.b.b.c {

    public e(Item item) {
        super(item);
    }
}
