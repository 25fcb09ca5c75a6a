package com.netflix.mediaclient.service.user

/** A user status listener that overrides only the changes it needs. */
typealias UserStatusAdapter = SimpleUserStatusListener
