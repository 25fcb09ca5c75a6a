package com.netflix.mediaclient.ui.errors

import com.netflix.mediaclient.android.app.Status

/** Whether the error screen shows the status's own message ([Status.shouldShowMessage]). */
internal val Status.showMessage: Boolean
    get() = shouldShowMessage()
