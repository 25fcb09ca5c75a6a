package com.netflix.mediaclient.util

import android.os.Handler

/** The process's shared handlers. */
object Handlers {
    /** The main looper's handler ([MainThreadUtils.mainHandler]). */
    @JvmStatic
    val main: Handler
        get() = MainThreadUtils.mainHandler
}
