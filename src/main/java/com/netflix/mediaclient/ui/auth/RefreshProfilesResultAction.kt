/*
 * A non-suspending step that passes a profile refresh status to the view model's refresh response
 * handler.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.Status

internal class RefreshProfilesResultAction(
    private val model: SdkAuthViewModel,
    private val status: Status,
) {
    fun run() {
        model.handleRefreshProfilesResponse(status)
    }
}
