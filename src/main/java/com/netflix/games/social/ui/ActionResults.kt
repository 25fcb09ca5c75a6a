/*
 * Provides null-tolerant queries over a map of action results. A missing map or action counts as
 * Idle, and a null map has no loading and no success entries.
 */
package com.netflix.games.social.ui

import com.netflix.games.social.db.SocialAction
import kotlinx.collections.immutable.ImmutableMap

fun ImmutableMap<SocialAction, ActionResult<Unit>>?.resultFor(action: SocialAction): ActionResult<Unit> = this?.get(action)
    ?: ActionResult.Idle

fun ImmutableMap<SocialAction, ActionResult<Unit>>?.noLoadingPending() = this?.values?.none {
    it is ActionResult.Loading
} ?: true

fun ImmutableMap<SocialAction, ActionResult<Unit>>?.noSuccessResults(): Boolean = this?.values?.none {
    it is ActionResult.Success<*>
} ?: true
