package com.netflix.mediaclient.service.network.status

/** Whether the device has a network connection. */
sealed interface ConnectionStatus {
    data object Connected : ConnectionStatus

    data object Disconnected : ConnectionStatus
}
