package com.netflix.mediaclient

/** The log-tag companion ([LogTagCompanion]) under the name the QoE classes extend it by. */
typealias Metrics = LogTagCompanion
