package com.netflix.nfgsdk.internal.identity

/** The player identity agent (its class named by a hidden string), as GameFeaturesAgent hands it on. */
interface IdentitySource
