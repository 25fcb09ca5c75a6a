package com.netflix.games

/** A result with the trace id of its call, under the name the deep-link providers use. */
internal typealias ValueResult<T> = ResultHolder<T>
