package com.netflix.mediaclient.service.deviceauth.drm

import com.netflix.mediaclient.service.deviceauth.crypto.CryptoErrorHandler

/** The device auth agent reaches the crypto error handler under this name. */
typealias DrmErrorHandler = CryptoErrorHandler
