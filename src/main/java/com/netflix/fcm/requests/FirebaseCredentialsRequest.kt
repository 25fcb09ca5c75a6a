package com.netflix.fcm.requests

/** The credentials repository's server request: the game's Firebase configuration query. */
internal typealias FirebaseCredentialsRequest = com.netflix.fcm.request.NotificationConfigurationRequest
