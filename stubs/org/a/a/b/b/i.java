/*
 * Stand-in for the DIDL-Lite library the code names org.a.a (a resource, the res element): a thin
 * stand-in handing on to jUPnP's org.jupnp.support.model.Res.
 */
package org.a.a.b.b;

import org.jupnp.support.model.Res;
import org.seamless.util.MimeType;

public class i {
    final Res res;

    public i(MimeType mimeType, Long size, String duration, Long bitrate, String value) {
        this(new Res(mimeType, size, duration, bitrate, value));
    }

    i(Res res) {
        this.res = res;
    }

    /** The resource's URI. */
    public String getValue() {
        return res.getValue();
    }
}
