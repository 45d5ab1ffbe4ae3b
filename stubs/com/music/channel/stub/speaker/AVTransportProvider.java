/*
 * Stand-in speaker device (not the real product): the speaker's AVTransport service over its
 * player, eventing the player's whole state in LastChange at every change.
 */
package com.music.channel.stub.speaker;

import org.solnonix.net.device.ActionError;
import org.solnonix.net.device.DvDevice;
import org.solnonix.net.device.IDvInvocation;
import org.solnonix.net.device.providers.DvProviderUpnpOrgAVTransport1;

/**
 * Answers the renderer's AVTransport actions from one shared SpeakerTransport and publishes its
 * LastChange text both at construction and whenever the transport's listener fires. Every action
 * ignores the instance ID, so any ID reaches the same transport. GetMediaInfo reports fixed
 * "NETWORK" and "NOT_IMPLEMENTED" fields. Refused play, seek and play-mode requests raise UPnP
 * errors 701, 711 and 712.
 */
class AVTransportProvider extends DvProviderUpnpOrgAVTransport1 implements SpeakerTransport.Listener {

    private final SpeakerTransport transport;

    AVTransportProvider(DvDevice device, SpeakerTransport transport) {
        super(device);
        this.transport = transport;
        enablePropertyLastChange();
        setPropertyLastChange(transport.lastChange());
        enableActionSetAVTransportURI();
        enableActionGetMediaInfo();
        enableActionGetTransportInfo();
        enableActionGetPositionInfo();
        enableActionGetTransportSettings();
        enableActionStop();
        enableActionPlay();
        enableActionPause();
        enableActionSeek();
        enableActionNext();
        enableActionPrevious();
        enableActionSetPlayMode();
        transport.setListener(this);
    }

    @Override
    public void transportChanged(String lastChange) {
        setPropertyLastChange(lastChange);
    }

    @Override
    protected void setAVTransportURI(IDvInvocation aInvocation, long aInstanceID, String aCurrentURI,
                                     String aCurrentURIMetaData) {
        transport.setUri(aCurrentURI, aCurrentURIMetaData);
    }

    @Override
    protected GetMediaInfo getMediaInfo(IDvInvocation aInvocation, long aInstanceID) {
        SpeakerTransport t = transport;
        synchronized (t) {
            return new GetMediaInfo(t.getTrackCount(), SpeakerStore.time(t.getMediaDuration()), t.getUri(),
                    t.getUriMetaData(), "", "", "NETWORK", "NOT_IMPLEMENTED", "NOT_IMPLEMENTED");
        }
    }

    @Override
    protected GetTransportInfo getTransportInfo(IDvInvocation aInvocation, long aInstanceID) {
        return new GetTransportInfo(transport.getState(), "OK", "1");
    }

    @Override
    protected GetPositionInfo getPositionInfo(IDvInvocation aInvocation, long aInstanceID) {
        SpeakerTransport t = transport;
        synchronized (t) {
            org.jupnp.support.model.item.Item item = t.current();
            String rel = SpeakerStore.time(t.position());
            return new GetPositionInfo(t.getTrackNumber(), SpeakerStore.time(SpeakerStore.duration(item)),
                    SpeakerStore.didl(item), SpeakerStore.uri(item), rel, rel, t.position(), t.position());
        }
    }

    @Override
    protected GetTransportSettings getTransportSettings(IDvInvocation aInvocation, long aInstanceID) {
        return new GetTransportSettings(transport.getPlayMode(), "NOT_IMPLEMENTED");
    }

    @Override
    protected void stop(IDvInvocation aInvocation, long aInstanceID) {
        transport.stop();
    }

    @Override
    protected void play(IDvInvocation aInvocation, long aInstanceID, String aSpeed) {
        if (!transport.play()) {
            throw new ActionError(701, "Transition not available");
        }
    }

    @Override
    protected void pause(IDvInvocation aInvocation, long aInstanceID) {
        transport.pause();
    }

    @Override
    protected void seek(IDvInvocation aInvocation, long aInstanceID, String aUnit, String aTarget) {
        if (!transport.seek(aUnit, aTarget)) {
            throw new ActionError(711, "Illegal seek target");
        }
    }

    @Override
    protected void next(IDvInvocation aInvocation, long aInstanceID) {
        transport.next();
    }

    @Override
    protected void previous(IDvInvocation aInvocation, long aInstanceID) {
        transport.previous();
    }

    @Override
    protected void setPlayMode(IDvInvocation aInvocation, long aInstanceID, String aNewPlayMode) {
        if (!"NORMAL".equals(aNewPlayMode) && !"REPEAT_ALL".equals(aNewPlayMode)
                && !"REPEAT_ONE".equals(aNewPlayMode) && !"REPEAT_SHUFFLE".equals(aNewPlayMode)) {
            throw new ActionError(712, "Play mode not supported");
        }
        transport.setPlayMode(aNewPlayMode);
    }
}
