package com.netflix.games.sync

/** Whether slots may sync now: the connectivity service, under the name conflict resolution takes it by. */
typealias SyncPolicy = com.netflix.games.connectivity.ConnectivityService
