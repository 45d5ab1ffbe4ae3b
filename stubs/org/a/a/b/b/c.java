/*
 * Stand-in for the DIDL-Lite library the code names org.a.a (a DIDL object and its properties):
 * a thin stand-in handing on to jUPnP's org.jupnp.support.model.DIDLObject. The nested names
 * follow the code: c.b is a property, c.b.f the upnp: properties, c_2 upnp:albumArtURI and n
 * upnp:lyricsURI.
 */
package org.a.a.b.b;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.jupnp.support.model.DIDLObject;
import org.jupnp.support.model.Res;

public abstract class c {
    protected final DIDLObject object;

    protected c(DIDLObject object) {
        this.object = object;
    }

    public String getId() {
        return object.getId();
    }

    public String getParentID() {
        return object.getParentID();
    }

    public String getTitle() {
        return object.getTitle();
    }

    public String getCreator() {
        return object.getCreator();
    }

    public List<org.a.a.b.b.c.b> getProperties() {
        List<org.a.a.b.b.c.b> properties = new ArrayList<org.a.a.b.b.c.b>();
        for (DIDLObject.Property<?> property : object.getProperties()) {
            properties.add(new org.a.a.b.b.c.b(property));
        }
        return properties;
    }

    public void addProperty(org.a.a.b.b.c.b property) {
        object.addProperty(property.property);
    }

    public List<org.a.a.b.b.i> getResources() {
        List<org.a.a.b.b.i> resources = new ArrayList<org.a.a.b.b.i>();
        for (Res res : object.getResources()) {
            resources.add(new org.a.a.b.b.i(res));
        }
        return resources;
    }

    public void addResource(org.a.a.b.b.i resource) {
        object.addResource(resource.res);
    }

    /** A property of a DIDL object: its element name and value. */
    public static class b {
        final DIDLObject.Property<?> property;

        b(DIDLObject.Property<?> property) {
            this.property = property;
        }

        public String getDescriptorName() {
            return property.getDescriptorName();
        }

        public Object getValue() {
            return property.getValue();
        }

        /** Properties of the upnp: namespace. */
        public static class f {

            /** upnp:albumArtURI */
            public static class c_2 extends org.a.a.b.b.c.b {
                public c_2(URI uri) {
                    super(new DIDLObject.Property.UPNP.ALBUM_ART_URI(uri));
                }
            }

            /** upnp:lyricsURI */
            public static class n extends org.a.a.b.b.c.b {
                public n(URI uri) {
                    super(new DIDLObject.Property.UPNP.LYRICS_URI(uri));
                }
            }
        }
    }
}
