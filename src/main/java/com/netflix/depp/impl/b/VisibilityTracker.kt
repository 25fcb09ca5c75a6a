package com.netflix.depp.impl.b

import androidx.compose.foundation.lazy.LazyListState
import com.netflix.depp.impl.visibility.PercentVisibilityChecker
import com.netflix.depp.impl.visibility.VisibilityChecker
import kotlinx.coroutines.flow.SharedFlow

/** Where list items record their keys once seen; [metrics] emits each key it accepts. */
interface VisibilityTracker {
    fun seenKeys(): SharedFlow<Any?>

    suspend fun record(value: Any?)
}

/** A test a recorded item must pass to count as seen. */
fun interface VisibilityCondition {
    suspend fun isMet(state: LazyListState, key: Any?): Boolean
}

/** Seen means visible enough in the list ([PercentVisibilityChecker], half of it by default). */
class PercentVisibleCondition(private val checker: VisibilityChecker = PercentVisibilityChecker()) : VisibilityCondition {
    override suspend fun isMet(state: LazyListState, key: Any?): Boolean = checker.isVisible(state, key)
}
