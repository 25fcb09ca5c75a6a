/*
 * Maps each PresenceStatus to an Availability: ONLINE gives Available, and OFFLINE gives Away.
 */
package com.netflix.games.social.ui.models

import com.netflix.games.social.PresenceStatus

fun toAvailability(status: PresenceStatus): Availability =
        when (status) {
            PresenceStatus.ONLINE -> Availability.Available
            PresenceStatus.OFFLINE -> Availability.Away
        }
