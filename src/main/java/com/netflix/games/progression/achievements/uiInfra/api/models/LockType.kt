/*
 * Defines lock types; Standard is the only one and is Locked's default.
 */
package com.netflix.games.progression.achievements.uiInfra.api.models

sealed interface LockType {
    object Standard : LockType
}
