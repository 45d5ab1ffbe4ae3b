/*
 * Stand-in speaker device (not the real product): the speaker's NetworkShare service. Find lists the
 * shares found (the folders of the stand-in's shares directory, as URL-encoded "//host/share"),
 * Add mounts one when given the shares' account, Remove unmounts it; mounted shares are browsed
 * under "S:".
 */
package com.music.channel.stub.speaker;

import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.solnonix.net.device.DvDevice;
import org.solnonix.net.device.IDvInvocation;
import org.solnonix.net.device.providers.DvProviderXiaomiComNetworkShare1;

class NetworkShareProvider extends DvProviderXiaomiComNetworkShare1 {

    /** The account the stand-in's shares take; Add refuses any other, as a share would. */
    static final String USER = "ann";
    static final String PASSWORD = "secret";

    private final SpeakerStore store;

    NetworkShareProvider(DvDevice device, SpeakerStore store) {
        super(device);
        this.store = store;
        enablePropertyLastChange();
        setPropertyLastChange(lastChange());
        enableActionFind();
        enableActionAdd();
        enableActionRemove();
    }

    private String lastChange() {
        StringBuilder mounted = new StringBuilder();
        for (Map.Entry<String, Boolean> e : store.foundShares().entrySet()) {
            if (e.getValue()) {
                mounted.append(mounted.length() > 0 ? "," : "").append(e.getKey());
            }
        }
        return "<Event><Shares val=\"" + SpeakerTransport.escape(mounted.toString()) + "\"/></Event>";
    }

    @SuppressWarnings("unchecked")
    @Override
    protected String find(IDvInvocation aInvocation) {
        JSONArray hosts = new JSONArray();
        for (Map.Entry<String, Boolean> e : store.foundShares().entrySet()) {
            JSONObject host = new JSONObject();
            host.put("host", e.getKey());
            host.put("exist", e.getValue());
            hosts.add(host);
        }
        return hosts.toJSONString();
    }

    @Override
    protected boolean add(IDvInvocation aInvocation, String aHost, String aUsername, String aPassword) {
        boolean mounted = USER.equals(aUsername) && PASSWORD.equals(aPassword) && store.mount(aHost);
        if (mounted) {
            setPropertyLastChange(lastChange());
        }
        return mounted;
    }

    @Override
    protected void remove(IDvInvocation aInvocation, String aHost) {
        store.unmount(aHost);
        setPropertyLastChange(lastChange());
    }
}
