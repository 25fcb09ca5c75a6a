package com.netflix.fcm

import android.content.Context

/** What a push message's data becomes: a shown notification ([NotificationPresenter]). */
internal object MessageHandler {
    fun handleMessage(context: Context, data: Map<String, String>) = NotificationPresenter.showNotification(context, data)
}
