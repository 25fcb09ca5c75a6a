/*
 * Holds the state of one user action: idle, running, finished with data, or failed with an Error.
 */
package com.netflix.games.social.ui

import com.netflix.games.Error

sealed interface ActionResult<out T> {
    data object Idle : ActionResult<Nothing>

    data object Loading : ActionResult<Nothing>

    data class Success<out T>(val data: T) : ActionResult<T>

    data class Fail(val error: Error) : ActionResult<Nothing>
}
