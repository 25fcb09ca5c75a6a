package com.netflix.mediaclient.service

/** The platform as the in-game event sender reaches it (it reads the events' context type from it). */
typealias MediaService = NetflixPlatform
