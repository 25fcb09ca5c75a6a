/*
 * Subtype of CryptoSession that adds no members, serving only as a type.
 */
package com.netflix.mediaclient.media.drm;

public interface ProvisionSession extends CryptoSession
{
}
