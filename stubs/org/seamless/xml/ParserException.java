/*
 * Stand-in for the XML parse failure of the DIDL-Lite library's helpers (org.seamless): a thin
 * stand-in handing on to jUPnP; org.a.a.b.a.a throws it for jUPnP's org.jupnp.xml.ParserException.
 */
package org.seamless.xml;

public class ParserException extends Exception {

    public ParserException(Throwable cause) {
        super(cause);
    }
}
