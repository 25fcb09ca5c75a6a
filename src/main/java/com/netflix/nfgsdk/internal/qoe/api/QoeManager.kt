package com.netflix.nfgsdk.internal.qoe.api

/** The QoE controller ([QoeController.controller]) under the name some screens read it by. */
object QoeManager {
    @get:JvmName("instance")
    val instance: QoeController?
        get() = QoeController.controller

    fun getInstance(): QoeController? = instance
}
