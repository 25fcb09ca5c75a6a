/*
 * Forwards a profiles result's status and profile list straight to the view model's response
 * handling.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.ui.api.ProfilesResult

internal class ProfilesResponseHandler(
    private val model: SdkAuthViewModel,
    private val result: ProfilesResult
) {
    suspend fun handle() {
        model.handleResponse(
            status = result.status,
            profiles = result.profileList
        )
    }
}
