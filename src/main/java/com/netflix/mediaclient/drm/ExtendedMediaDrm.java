/*
 * Adds the ExtendedDrmApi type between BaseMediaDrm and ApiMediaDrm; its package-private
 * constructor only forwards the scheme UUID.
 */
package com.netflix.mediaclient.drm;

import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.drm.api.ExtendedDrmApi;

import java.util.UUID;

public class ExtendedMediaDrm extends BaseMediaDrm implements ExtendedDrmApi {

    ExtendedMediaDrm(UUID uuid) throws UnsupportedSchemeException {
        super(uuid);
    }
}
