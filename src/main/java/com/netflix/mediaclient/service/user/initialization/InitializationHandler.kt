package com.netflix.mediaclient.service.user.initialization

import com.netflix.mediaclient.android.app.Status

/**
 * One of the user agent's start cases (no user, a user known to MSL, a user MSL no longer knows):
 * given its callback, it runs and reports the start's status once.
 */
interface InitializationHandler {
    fun setCallback(callback: InitCallback)

    fun initialize(callback: InitCallback) = setCallback(callback)
}

interface InitCallback {
    fun onComplete(status: Status)
}

/** The user agent hears its start's end as onInitComplete. */
interface UserInitCallback : InitCallback {
    fun onInitComplete(status: Status)

    override fun onComplete(status: Status) = onInitComplete(status)
}
