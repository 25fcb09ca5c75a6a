/*
 * Subtype of ExtendedSession that declares no methods of its own.
 */
package com.netflix.mediaclient.media.drm;

public interface FullSession extends ExtendedSession
{
}
