package com.netflix.mediaclient.service

import com.netflix.games.ApplicationContextHolder
import com.netflix.nfgsdk.internal.GameAppContext

/** The process's client context (GameAppContext), as the sign-in screens reach it. */
object ClientContextHolder {
    fun getContext(): GameAppContext? = GameAppContext.getInstance(ApplicationContextHolder.getContext())
}
