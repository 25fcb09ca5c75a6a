package com.netflix.games

import android.content.Context

/** The application context ([AppContext]) under the name the welcome screen reads it by. */
internal object ApplicationContextHolder {
    @JvmStatic
    fun getContext(): Context = AppContext.app
}
