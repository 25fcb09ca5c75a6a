/*
 * Exposes the user agent's current profile guid as a nullable property.
 */
package com.netflix.games.messaging.deeplinks.provider

import com.netflix.mediaclient.service.user.UserAgent

internal val UserAgent.currentProfileGuid: String? get() = getCurrentProfileGuid()
