package com.netflix.games.social.db

import com.netflix.games.social.e.SocialNotificationData
import kotlinx.coroutines.flow.FlowCollector

/** Hands on each list of stored entries from [NotificationsFlowMap]'s upstream as the notifications it carries. */
internal class NotificationsFlowCollector(
    private val collector: FlowCollector<List<SocialNotificationData>>,
    private val dao: SocialDao,
) : FlowCollector<Any> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any) = collector.emit(with(dao) { (value as List<SocialPlayerEntry>).toNotificationData() })
}
