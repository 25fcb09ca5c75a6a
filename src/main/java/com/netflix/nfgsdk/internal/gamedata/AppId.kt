/*
 * Bundles an app's id string, integer version and key into one value.
 */
package com.netflix.nfgsdk.internal.gamedata

internal data class AppId(val id: String, val version: Int, val key: String)
