package com.netflix.mediaclient.util.l10n

/** A context in the app's locale ([LocalizedContext.localizedContext]). */
typealias L10nUtils = LocalizedContext
