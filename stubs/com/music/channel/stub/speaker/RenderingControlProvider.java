/*
 * Stand-in speaker device (not the real product): the speaker's RenderingControl service, holding
 * the volume that was set and eventing it in LastChange.
 */
package com.music.channel.stub.speaker;

import org.solnonix.net.device.ActionError;
import org.solnonix.net.device.DvDevice;
import org.solnonix.net.device.IDvInvocation;
import org.solnonix.net.device.providers.DvProviderUpnpOrgRenderingControl1;

class RenderingControlProvider extends DvProviderUpnpOrgRenderingControl1 {

    static final long DEFAULT_VOLUME = 40;

    private long volume = DEFAULT_VOLUME;

    RenderingControlProvider(DvDevice device) {
        super(device);
        enablePropertyLastChange();
        setPropertyLastChange(lastChange());
        enableActionGetVolume();
        enableActionSetVolume();
    }

    private synchronized String lastChange() {
        return "<Event xmlns=\"urn:schemas-upnp-org:metadata-1-0/RCS/\"><InstanceID val=\"0\">"
                + "<Volume channel=\"Master\" val=\"" + volume + "\"/></InstanceID></Event>";
    }

    /**
     * aInstanceID is ignored, so every instance id reads and sets the one volume, where the UPnP
     * RenderingControl service answers an unknown InstanceID with error 702.
     */
    @Override
    protected synchronized long getVolume(IDvInvocation aInvocation, long aInstanceID, String aChannel) {
        checkChannel(aChannel);
        return volume;
    }

    @Override
    protected void setVolume(IDvInvocation aInvocation, long aInstanceID, String aChannel, long aDesiredVolume) {
        checkChannel(aChannel);
        if (aDesiredVolume > 100) {
            throw new ActionError(402, "Invalid Args");
        }
        setVolume(aDesiredVolume);
    }

    /** Sets the volume and events it. */
    void setVolume(long value) {
        synchronized (this) {
            volume = value;
        }
        setPropertyLastChange(lastChange());
    }

    private static void checkChannel(String channel) {
        if (!"Master".equals(channel)) {
            throw new ActionError(402, "Invalid Args");
        }
    }
}
