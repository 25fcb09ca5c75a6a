package com.netflix.mediaclient

/** The log-tag companion ([LogTagCompanion]) under the name some screens extend it by. */
typealias CompositeMetrics = LogTagCompanion
