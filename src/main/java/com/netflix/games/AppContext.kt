package com.netflix.games

import android.app.Application
import android.content.Context

/**
 * Reading app before attach throws; attach keeps the application context.
 */
internal object AppContext {
    private lateinit var application: Application

    val app: Application
        get() = application

    @JvmStatic
    fun attach(context: Context) {
        application = context.applicationContext as Application
    }
}

/**
 * Where the SDK reads the application context: the one [AppContext] keeps from its attach.
 */
internal object ContextProvider {
    @JvmStatic
    fun context(): Context = AppContext.app
}

/** The application [AppContext] keeps, under the name the messaging flags read it by. */
internal object AppContextHolder {
    @JvmStatic
    fun getApplication(): Application = AppContext.app
}
