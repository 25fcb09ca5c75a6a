package com.netflix.mediaclient.service.user

/** A [UserStatusListener] that ignores every change; subclasses override the ones they need. */
typealias UserStatusListenerAdapter = SimpleUserStatusListener
