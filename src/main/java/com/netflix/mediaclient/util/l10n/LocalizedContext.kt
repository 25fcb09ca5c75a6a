package com.netflix.mediaclient.util.l10n

import android.content.Context

/** A context in the app's locale, for views made outside an activity's own inflation. */
object LocalizedContext {
    @JvmStatic
    fun wrap(context: Context): Context = com.netflix.mediaclient.util.l10n.localizedContext(context)

    fun localizedContext(context: Context): Context = wrap(context)
}
