package com.netflix.games

/**
 * A call's result with the id reported beside it (a request or trace id): the role of
 * [ResultHolder], under the names the stats code uses.
 */
internal typealias CallbackResult<T> = ResultHolder<T>

internal typealias BatchResult<T> = ResultHolder<T>
