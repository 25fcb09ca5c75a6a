package com.netflix.mediaclient.service.error

/** A one-button alert: its title, message, button label and what the button runs. */
open class AlertDialogDescriptor(
    val title: String?,
    val message: String?,
    val positiveLabel: String?,
    val positiveHandler: Runnable?,
)
