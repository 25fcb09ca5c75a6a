package com.netflix.games

import android.content.Context
import com.netflix.mediaclient.service.PlatformClientContextProvider

/** The application context of the SDK's client context (set when the SDK starts). */
object AppContextProvider {
    fun getContext(): Context = checkNotNull(PlatformClientContextProvider.getPlatformClientContext()) { "SDK not started" }.appContext
}
