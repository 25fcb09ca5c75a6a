/*
 * Adds no members to ProvisionSession; it only narrows the type.
 */
package com.netflix.mediaclient.media.drm;

public interface ExtendedSession extends ProvisionSession
{
}
