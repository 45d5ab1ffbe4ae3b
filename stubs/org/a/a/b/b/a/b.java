/*
 * Stand-in for the DIDL-Lite library the code names org.a.a (a container): a thin stand-in
 * handing on to jUPnP's org.jupnp.support.model.container.Container.
 */
package org.a.a.b.b.a;

import org.jupnp.support.model.container.Container;

public class b extends org.a.a.b.b.c {

    public b(Container container) {
        super(container);
    }
}
