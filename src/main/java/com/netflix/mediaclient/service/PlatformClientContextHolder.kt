package com.netflix.mediaclient.service

import com.netflix.games.ApplicationContextHolder
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.PlatformClientContext

/** The process's client context (GameAppContext), as the game menu reaches it. */
object PlatformClientContextHolder {
    fun get(): PlatformClientContext? = GameAppContext.getInstance(ApplicationContextHolder.getContext())
}
