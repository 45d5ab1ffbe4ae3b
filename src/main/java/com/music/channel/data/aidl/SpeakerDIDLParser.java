/*
 * Extends jUPnP's DIDL-Lite parser so that the container and item handlers it creates run the
 * normal end-of-element handling and then pass each ended element's namespace, local name and text
 * to addSpeakerProperty. That method turns six names in the upnp namespace into properties of the
 * object being parsed. Every other element is left to the base handling alone.
 */
package com.music.channel.data.aidl;

import org.jupnp.support.contentdirectory.DIDLParser;
import org.jupnp.support.model.DIDLObject;
import org.jupnp.support.model.container.Container;
import org.jupnp.support.model.item.Item;
import org.jupnp.xml.SAXParser;
import org.xml.sax.SAXException;

/**
 * jUPnP's DIDL-Lite parser that also keeps the speaker's own upnp: elements the code reads
 * (countTrack, containerUpdateID, playlistType, cpType, cpID, status), which jUPnP skips.
 */
public class SpeakerDIDLParser extends DIDLParser {

    @Override
    protected ContainerHandler createContainerHandler(Container instance, SAXParser.Handler<?> parent) {
        // super.endElement runs first so jUPnP still handles its standard elements; getCharacters
        // then supplies the text gathered for the element that just ended.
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
        // This is the same hook as for containers, so items and containers get the speaker's
        // elements the same way.
        return new ItemHandler(instance, parent) {
            @Override
            public void endElement(String uri, String localName, String qName) throws SAXException {
                super.endElement(uri, localName, qName);
                addSpeakerProperty(getInstance(), uri, localName, getCharacters());
            }
        };
    }

    static void addSpeakerProperty(DIDLObject object, String uri, String localName, String text) {
        // A matching local name in any other namespace is ignored.
        if (!DIDLObject.Property.UPNP.NAMESPACE.URI.equals(uri)) {
            return;
        }
        if ("countTrack".equals(localName) || "containerUpdateID".equals(localName)) {
            // The text is trimmed before parsing, so " 12 " becomes Integer 12. Empty or
            // non-numeric text throws NumberFormatException out of endElement.
            object.addProperty(new SpeakerProperty<Integer>(Integer.valueOf(text.trim()), localName));
        } else if ("playlistType".equals(localName) || "cpType".equals(localName)
                || "cpID".equals(localName) || "status".equals(localName)) {
            // These four keep their text untrimmed, as a String.
            object.addProperty(new SpeakerProperty<String>(text, localName));
        }
    }

    /** One of the speaker's upnp: elements. */
    private static class SpeakerProperty<V> extends DIDLObject.Property<V>
            implements DIDLObject.Property.UPNP.NAMESPACE {

        /**
         * V is Integer or String, as chosen in addSpeakerProperty; descriptorName is the element's
         * local name.
         */
        SpeakerProperty(V value, String descriptorName) {
            super(value, descriptorName);
        }
    }
}
