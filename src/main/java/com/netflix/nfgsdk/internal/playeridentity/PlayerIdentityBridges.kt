/*
 * Renames the types and members that the auto-handle agent's code calls: the set-handle result's
 * status, handle and alert, the session id, and the store lookup. Each extension only forwards to
 * one member, and none of them keeps state.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.deviceauth.DeviceIdStore
import com.netflix.nfgsdk.internal.graphql.data.UpiSetHandleMutation
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.session.GameSessionAgent
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

// The auto-handle agent's names for the results, the session and the shared store.
internal typealias FetchHandleStatus = AutoHandleResult
/**
 * Makes SetHandleStatus the same enum as IdentityStatus, so values are interchangeable with no
 * mapping.
 */
internal typealias SetHandleStatus = IdentityStatus
internal typealias PlayerHandleStore = AutoHandleStorage

/**
 * A plain getter alias for the result's status.
 */
internal fun SetHandleRequest.Result.status(): IdentityStatus = status

/**
 * Can be null, in which case handle() below is never reached.
 */
internal fun SetHandleRequest.Result.handleData(): UpiSetHandleMutation.Handle? = handle

/**
 * Returns fullHandle, which can itself be null even when the handle object exists.
 */
internal fun UpiSetHandleMutation.Handle.handle(): String? = fullHandle

/**
 * Returns the result's alert under the name error.
 */
internal fun SetHandleRequest.Result.error() = alert

/** The game play session the identity events are logged in. */
internal fun GameSessionAgent.sessionId(): String? = currentId()

/**
 * A second name for sessionId(), and both return currentId().
 */
internal fun GameSessionAgent.getSessionId(): String? = currentId()

/**
 * Despite its name, this returns the whole agent repository. Callers chain it with ngpStoreApi()
 * to get the store.
 */
internal fun NetflixPlatformImpl.ngpStoreProvider(): AgentRepository = getAgentRepository()

/**
 * Returns getNgpStore() from the repository.
 */
internal fun AgentRepository.ngpStoreApi(): NgpStoreApi = getNgpStore()

/**
 * Forwards to writeFeatureFlags with the same arguments in the same order.
 */
internal fun DeviceIdStore.writeProfileFlags(ngpStore: NgpStoreApi, context: android.content.Context, flags: List<NgpStoreApi.ProfileFeatureFlags>) =
    writeFeatureFlags(ngpStore, context, flags)
