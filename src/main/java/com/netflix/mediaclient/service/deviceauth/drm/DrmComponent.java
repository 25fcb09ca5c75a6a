package com.netflix.mediaclient.service.deviceauth.drm;

/**
 * Marker interface.
 */
public interface DrmComponent {
}
