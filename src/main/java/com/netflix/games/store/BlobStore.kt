package com.netflix.games.store

/** The connectivity service under the name the cloud-save operation manager takes it by. */
typealias BlobStore = com.netflix.games.connectivity.ConnectivityService
