package com.netflix.nfgsdk.internal.j.a

/** The gameplay lifecycle events kept for automation, as GameplaySessionTracker names their logger. */
typealias LifecycleEventLog = com.netflix.nfgsdk.internal.gameplay.automation.GameplayEventLogger
