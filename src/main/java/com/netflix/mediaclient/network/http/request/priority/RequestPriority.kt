package com.netflix.mediaclient.network.http.request.priority

/** How urgently a request is sent. */
enum class RequestPriority { LOW, NORMAL, HIGH }
