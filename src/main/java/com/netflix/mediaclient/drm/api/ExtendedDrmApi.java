package com.netflix.mediaclient.drm.api;

/** Marks a MediaDrm wrapper by the platform API it was built for; it adds no members. */
public interface ExtendedDrmApi extends MediaDrmApi {
}
