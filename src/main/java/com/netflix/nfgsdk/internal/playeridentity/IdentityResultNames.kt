package com.netflix.nfgsdk.internal.playeridentity

// The handle requests' outcome (availability check and set handle) under the names the handle
// screen uses for it.
typealias PlayerIdentityResult = IdentityStatus
typealias RequestStatus = IdentityStatus
