package com.netflix.mediaclient.util

import android.os.Handler
import android.os.Looper

/** The main thread's handler. */
object HandlerUtils {
    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
}
