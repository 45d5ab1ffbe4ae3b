/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. A device served by this process.
 *
 * Give it its type and description through attributes before enabling it: "Upnp.Domain"
 * ("upnp.org", "xiaomi.com"), "Upnp.Type" ("UmiSystem"), "Upnp.Version" ("1"), "Upnp.FriendlyName",
 * "Upnp.Location", and any other "Upnp.Name" (for example "Upnp.ModelName", "Upnp.mac",
 * "Upnp.feature"), which becomes the element "name" (first letter lower-cased) of the device
 * description a control point reads as "Upnp.DeviceXml". Providers are attached by constructing
 * them on the device. Devices added with addDevice are embedded: they are found, and lost, together
 * with their root device, which alone needs setEnabled. An enabled root device is found by every
 * CpDeviceListUpnpDeviceType of its domain, type and version (with its embedded devices);
 * setDisabled or destroy makes the lists report it (and them) removed.
 */
package org.solnonix.net.device;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.solnonix.net.core.LocalNetwork;

public class DvDevice
{
    private static final List<String> TYPE_KEYS = Arrays.asList("Upnp.Domain", "Upnp.Type", "Upnp.Version",
            "Upnp.Location", "Upnp.DeviceXml");

    private final String iUdn;
    private final Map<String, String> iAttributes = new LinkedHashMap<String, String>();
    private final Map<String, DvProvider> iProviders = new LinkedHashMap<String, DvProvider>();
    private final List<DvDevice> iEmbedded = new ArrayList<DvDevice>();
    private DvDevice iParent;
    private volatile boolean iEnabled;
    private volatile boolean iAnswering = true;

    public DvDevice(String aUdn)
    {
        iUdn = aUdn;
    }

    public String getUdn()
    {
        return iUdn;
    }

    public synchronized void setAttribute(String aKey, String aValue)
    {
        iAttributes.put(aKey, aValue);
    }

    /** The attribute as given, or null. */
    public synchronized String getAttribute(String aKey)
    {
        return iAttributes.get(aKey);
    }

    /** Embeds aDevice in this one. */
    public synchronized void addDevice(DvDevice aDevice)
    {
        aDevice.iParent = this;
        iEmbedded.add(aDevice);
    }

    /** The embedded devices. */
    public synchronized List<DvDevice> getDevices()
    {
        return new ArrayList<DvDevice>(iEmbedded);
    }

    public void setEnabled()
    {
        iEnabled = true;
        if (iParent == null)
            LocalNetwork.announce(this);
    }

    public void setDisabled()
    {
        iEnabled = false;
        if (iParent == null)
            LocalNetwork.withdraw(this);
    }

    /**
     * A root device that stops answering (it lost its power or network; no byebye is sent) stays in
     * the lists that found it, but calls to it time out, it sends no events and no search finds
     * it; answering again, it announces itself.
     */
    public void setAnswering(boolean aAnswering)
    {
        boolean back = aAnswering && !iAnswering;
        iAnswering = aAnswering;
        if (back && iEnabled)
            LocalNetwork.announce(this);
    }

    public boolean enabled()
    {
        return iEnabled;
    }

    /** True while the root device this one belongs to is enabled and answering. */
    public boolean reachable()
    {
        DvDevice root = this;
        while (root.iParent != null)
            root = root.iParent;
        return root.iEnabled && root.iAnswering;
    }

    public void destroy()
    {
        setDisabled();
    }

    synchronized void addProvider(String aKey, DvProvider aProvider)
    {
        iProviders.put(aKey, aProvider);
    }

    synchronized void removeProvider(String aKey, DvProvider aProvider)
    {
        if (iProviders.get(aKey) == aProvider)
            iProviders.remove(aKey);
    }

    /** The provider of the service with this domain, type and version, or null. */
    public synchronized DvProvider getProvider(String aDomain, String aType, int aVersion)
    {
        return iProviders.get(DvProvider.serviceKey(aDomain, aType, aVersion));
    }

    /** "urn:schemas-upnp-org:device:UmiSystem:1" and the like. */
    public synchronized String getDeviceType()
    {
        String domain = iAttributes.get("Upnp.Domain");
        if (domain == null)
            return null;
        return "urn:" + LocalNetwork.urnDomain(domain) + ":device:" + iAttributes.get("Upnp.Type") + ":"
                + iAttributes.get("Upnp.Version");
    }

    /** True if this device is of the given domain, type and version. */
    public synchronized boolean isOfType(String aDomain, String aType, int aVersion)
    {
        String domain = iAttributes.get("Upnp.Domain");
        return domain != null && LocalNetwork.urnDomain(domain).equals(LocalNetwork.urnDomain(aDomain))
                && aType.equals(iAttributes.get("Upnp.Type"))
                && String.valueOf(aVersion).equals(iAttributes.get("Upnp.Version"));
    }

    /** The device description: the "Upnp.DeviceXml" attribute if given, else made from the attributes. */
    public String getDeviceXml()
    {
        String given = getAttribute("Upnp.DeviceXml");
        if (given != null)
            return given;
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<root xmlns=\"urn:schemas-upnp-org:device-1-0\">");
        sb.append("<specVersion><major>1</major><minor>0</minor></specVersion>");
        appendDevice(sb);
        sb.append("</root>");
        return sb.toString();
    }

    private synchronized void appendDevice(StringBuilder aSb)
    {
        aSb.append("<device>");
        element(aSb, "deviceType", getDeviceType());
        for (Map.Entry<String, String> e : iAttributes.entrySet()) {
            String key = e.getKey();
            if (!key.startsWith("Upnp.") || TYPE_KEYS.contains(key))
                continue;
            String name = key.substring(5);
            element(aSb, Character.toLowerCase(name.charAt(0)) + name.substring(1), e.getValue());
        }
        element(aSb, "UDN", "uuid:" + iUdn);
        if (!iProviders.isEmpty()) {
            aSb.append("<serviceList>");
            for (DvProvider p : iProviders.values()) {
                aSb.append("<service>");
                element(aSb, "serviceType", p.getServiceType());
                element(aSb, "serviceId", p.getServiceId());
                aSb.append("</service>");
            }
            aSb.append("</serviceList>");
        }
        if (!iEmbedded.isEmpty()) {
            aSb.append("<deviceList>");
            for (DvDevice d : iEmbedded)
                d.appendDevice(aSb);
            aSb.append("</deviceList>");
        }
        aSb.append("</device>");
    }

    private static void element(StringBuilder aSb, String aName, String aValue)
    {
        if (aValue == null)
            return;
        aSb.append('<').append(aName).append('>');
        aSb.append(aValue.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
        aSb.append("</").append(aName).append('>');
    }
}
