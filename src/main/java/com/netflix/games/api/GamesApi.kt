package com.netflix.games.api

/** The connectivity service under the name the cloud-save request queue takes it by. */
typealias GamesApi = com.netflix.games.connectivity.ConnectivityService
