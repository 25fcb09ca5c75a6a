package com.netflix.mediaclient.util

import android.content.Context
import com.netflix.mediaclient.service.PlatformClientContextProvider

/** The process's SDK context: the platform client context's application context. */
object Globals {
    @JvmStatic
    fun get(): Context = PlatformClientContextProvider.getPlatformClientContext().getContext().applicationContext
}
