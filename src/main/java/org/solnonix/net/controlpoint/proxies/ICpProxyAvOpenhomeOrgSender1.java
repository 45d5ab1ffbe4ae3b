/*
 * Declares the asynchronous and blocking calls of a sender service whose five actions take no
 * inputs and each yield one value: a boolean for Audio, a string for the others. Each begin pairs
 * with the end of the same name through the async handle.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.ICpProxyListener;

/**
 * The calls of CpProxyAvOpenhomeOrgSender1: begin, end and sync per action,
 * its properties, dispose.
 */
public interface ICpProxyAvOpenhomeOrgSender1
{
    void beginPresentationUrl(ICpProxyListener aCallback);
    void beginMetadata(ICpProxyListener aCallback);
    void beginAudio(ICpProxyListener aCallback);
    void beginStatus(ICpProxyListener aCallback);
    void beginAttributes(ICpProxyListener aCallback);
    String endPresentationUrl(long aAsyncHandle);
    String endMetadata(long aAsyncHandle);
    boolean endAudio(long aAsyncHandle);
    String endStatus(long aAsyncHandle);
    String endAttributes(long aAsyncHandle);
    String syncPresentationUrl();
    String syncMetadata();
    boolean syncAudio();
    String syncStatus();
    String syncAttributes();
    void dispose();
}
