package com.netflix.games.connectivity

/** The connectivity service under the names the cloud-save operations take it by. */
typealias NetworkMonitor = ConnectivityService

typealias NetworkState = ConnectivityService

typealias ConnectionState = ConnectivityService

/** The social web view tracker's name for the connectivity checks. */
typealias NetworkStatusMonitor = NetworkStatus
