/*
 * Stand-in for the DIDL-Lite library the code names org.a.a (the DIDL-Lite parser: generate and
 * parse): a thin stand-in handing on to jUPnP's org.jupnp.support.contentdirectory.DIDLParser.
 * The speaker's own upnp: elements that the callers read (countTrack, containerUpdateID,
 * playlistType, cpType, cpID, status), which jUPnP skips, are kept as properties too.
 */
package org.a.a.b.a;

import org.a.a.b.b.b_2;
import org.jupnp.support.contentdirectory.DIDLParser;
import org.jupnp.support.model.DIDLObject;
import org.jupnp.support.model.container.Container;
import org.jupnp.support.model.item.Item;
import org.jupnp.xml.SAXParser;
import org.seamless.xml.ParserException;
import org.xml.sax.SAXException;

public class a {
    private final DIDLParser parser = new SpeakerDIDLParser();

    public String generate(b_2 didl) throws Exception {
        return parser.generate(didl.getContent());
    }

    public b_2 parse(String xml) throws Exception {
        try {
            return new b_2(parser.parse(xml));
        } catch (org.jupnp.xml.ParserException e) {
            throw new ParserException(e);
        }
    }

    /** jUPnP's parser that also keeps the speaker's upnp: elements. */
    private static class SpeakerDIDLParser extends DIDLParser {

        @Override
        protected ContainerHandler createContainerHandler(Container instance, SAXParser.Handler<?> parent) {
            return new ContainerHandler(instance, parent) {
                @Override
                public void endElement(String uri, String localName, String qName) throws SAXException {
                    super.endElement(uri, localName, qName);
                    addSpeakerProperty(getInstance(), uri, localName, getCharacters());
                }
            };
        }

        @Override
        protected ItemHandler createItemHandler(Item instance, SAXParser.Handler<?> parent) {
            return new ItemHandler(instance, parent) {
                @Override
                public void endElement(String uri, String localName, String qName) throws SAXException {
                    super.endElement(uri, localName, qName);
                    addSpeakerProperty(getInstance(), uri, localName, getCharacters());
                }
            };
        }

        static void addSpeakerProperty(DIDLObject object, String uri, String localName, String text) {
            if (!DIDLObject.Property.UPNP.NAMESPACE.URI.equals(uri)) {
                return;
            }
            if ("countTrack".equals(localName) || "containerUpdateID".equals(localName)) {
                object.addProperty(new SpeakerProperty<Integer>(Integer.valueOf(text.trim()), localName));
            } else if ("playlistType".equals(localName) || "cpType".equals(localName)
                    || "cpID".equals(localName) || "status".equals(localName)) {
                object.addProperty(new SpeakerProperty<String>(text, localName));
            }
        }
    }

    /** One of the speaker's upnp: elements. */
    private static class SpeakerProperty<V> extends DIDLObject.Property<V>
            implements DIDLObject.Property.UPNP.NAMESPACE {

        SpeakerProperty(V value, String descriptorName) {
            super(value, descriptorName);
        }
    }
}
