package com.netflix.nfgsdk.internal.j

import com.netflix.cl.model.event.discrete.game.GameHeartbeat
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.cl.model.event.discrete.game.GameplayStop
import com.netflix.nfgsdk.internal.gameplay.automation.GameplayEventLogger

// The names GameplaySessionTracker calls on its event log, in the form GameplayEventLogger declares them.

internal fun GameplayEventLogger.loadRecords() = getMetric()

internal fun GameplayEventLogger.addRecord(event: GameplayStart) = putMetric(event)

internal fun GameplayEventLogger.addRecord(event: GameplayStop) = putMetric(event)

internal fun GameplayEventLogger.addRecord(event: GameHeartbeat) = putMetric(event)
