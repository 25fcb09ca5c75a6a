package com.netflix.games

/** A deep-link repository's answer: the call's result. */
data class ApiResult<out T>(val result: NetflixResult<T>)
