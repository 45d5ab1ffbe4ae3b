/*
 * Stand-in for the MIME type of the DIDL-Lite library's helpers (org.seamless): a thin
 * stand-in handing on to jUPnP's org.jupnp.util.MimeType.
 */
package org.seamless.util;

public class MimeType extends org.jupnp.util.MimeType {

    public MimeType(String type, String subtype) {
        super(type, subtype);
    }
}
