/*
 * Wraps an untyped upstream flow so collectors receive lists of social notifications, delegating
 * the mapping to a collector that uses the DAO.
 */
package com.netflix.games.social.db

import com.netflix.games.social.e.SocialNotificationData as SocialNotification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationsFlowMap(
    private val flow: Flow<Any>,
    private val dao: SocialDao,
) : Flow<List<SocialNotification>> {

    override suspend fun collect(collector: FlowCollector<List<SocialNotification>>) {
        // Each collect call builds a fresh wrapping collector, so no state is shared between
        // subscribers.
        flow.collect(NotificationsFlowCollector(collector, dao))
    }
}
