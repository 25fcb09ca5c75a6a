/*
 * Adds only KeyInfoRef, a KeyInfo subtype with no extra members.
 */
package com.netflix.mediaclient.media.drm;

public interface SessionHandle extends KeyRequestSession
{
    public interface KeyInfoRef extends KeyInfo
    {
    }
}
