/*
 * Turns a UPnP control-point device into either a plain map of udn, location and name, or a
 * SoundDevice. For a SoundDevice it also parses the description XML from the Upnp.DeviceXml
 * attribute and walks root/device with XmlNode. For UmiSystem devices it then fills type, optional
 * network fields and feature flags. Parse errors are printed, and the partly filled SoundDevice is
 * still returned.
 */
package com.music.channel.utils;

import com.music.channel.data.aidl.SoundDevice;

import java.io.ByteArrayInputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.solnonix.net.controlpoint.CpAttribute;
import org.solnonix.net.controlpoint.CpDevice;
import org.w3c.dom.Document;

public class UpnpDeviceUtils {

    /**
     * Builds a parser factory with external general and parameter entities, external DTD loading
     * and entity-reference expansion turned off, so the device XML is parsed without fetching or
     * expanding outside content.
     */
    private static DocumentBuilderFactory newDeviceXmlFactory() {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        setFeatureIfSupported(factory, "http://xml.org/sax/features/external-general-entities", false);
        setFeatureIfSupported(factory, "http://xml.org/sax/features/external-parameter-entities", false);
        setFeatureIfSupported(factory, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        factory.setExpandEntityReferences(false);
        return factory;
    }

    /**
     * A parser that does not know a feature throws ParserConfigurationException. The exception is
     * ignored so the remaining settings still apply.
     */
    private static void setFeatureIfSupported(DocumentBuilderFactory factory, String feature, boolean value) {
        try {
            factory.setFeature(feature, value);
        } catch (ParserConfigurationException ex) {
            // feature not known to this parser implementation
        }
    }

    /**
     * Returns null for a null device. The two attributes are read without checks, so the device
     * must carry Upnp.Location and Upnp.FriendlyName.
     */
    public static HashMap<String, Object> CpDevice2HashMap(CpDevice device) {
        if (device == null) {
            return null;
        }

        HashMap<String, Object> ret = new HashMap<String, Object>();

        ret.put("udn", device.getUdn());

        CpAttribute location = device.getAttribute("Upnp.Location");
        CpAttribute name = device.getAttribute("Upnp.FriendlyName");

        ret.put("location", location.getValue());
        ret.put("name", name.getValue());

        return ret;
    }

    public static SoundDevice CpDevice2SoundDevice(CpDevice device, boolean needNetworkData) {
        if (device == null) {
            return null;
        }
        SoundDevice d = new SoundDevice();

        CpAttribute location = device.getAttribute("Upnp.Location");

        CpAttribute name = device.getAttribute("Upnp.FriendlyName");
        d.name = name.getValue();
        d.udn = device.getUdn();
        d.location = location.getValue();

        CpAttribute attribute = device.getAttribute("Upnp.DeviceXml");
        // Without a description attribute, only name, udn and location are set.
        if (attribute == null) {
            return d;
        }
        String deviceXml = attribute.getValue();
        if (deviceXml != null) {
            // getBytes uses the platform default charset, so the bytes given to the parser depend
            // on it.
            ByteArrayInputStream in = new ByteArrayInputStream(deviceXml.getBytes());
            try {
                Document document = newDeviceXmlFactory().newDocumentBuilder().parse(in);
                XmlNode doc = XmlNode.parse(document);
                if (doc == null) {
                    return d;
                }

                XmlNode root = doc.get("root");
                if (root != null) {
                    XmlNode deviceNode = root.get("device");
                    if (deviceNode != null) {
                        String deviceType = deviceNode.get("deviceType").value();
                        if (deviceType != null) {
                            // Only this exact device type gets type, network and feature fields;
                            // other types keep just the basic fields.
                            if ("urn:schemas-upnp-org:device:UmiSystem:1".equals(deviceType)) {
                                String modelName = deviceNode.get("modelName").value();
                                if (modelName != null) {
                                    // A model name of T6 marks a tv and any other name a sound
                                    // device; a null name leaves type unset.
                                    if ("T6".equals(modelName)) {
                                        d.type = "tv";
                                    } else {
                                        d.type = "sound";
                                    }
                                }
                                if (needNetworkData) {
                                    d.mac = deviceNode.get("mac").value();
                                    d.wk = deviceNode.get("wk").value();
                                    d.wol = deviceNode.get("wol").value();
                                }
                                String feature = deviceNode.get("feature").value();
                                if (feature != null) {
                                    // feature flags are given in hex
                                    feature = feature.replace("0x", "");
                                    // For example "0x1F" becomes "1F" and parses to 31. Text that
                                    // is not hex is printed and leaves features unchanged.
                                    try {
                                        d.features = Integer.parseInt(feature, 16);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }


            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return d;
    }
}
