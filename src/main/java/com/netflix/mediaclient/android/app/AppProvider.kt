package com.netflix.mediaclient.android.app

import android.content.Context

/** Gives the application a DRM manager works for. */
fun interface AppProvider {
    fun getApplicationContext(): Context
}
