package com.netflix.nfgsdk.internal.cloudsave.queue.db

/** The cloud-save requests waiting their turn, kept by [RequestDatabaseManager], under the names the queue calls. */
internal typealias RequestQueue = RequestDatabaseManager

internal typealias PendingOperation = RequestEntry

internal suspend fun RequestQueue.enqueue(entry: RequestEntry) = insertEntry(entry)

/** The slot's oldest waiting request, or null. */
internal suspend fun RequestQueue.peek(profileGuid: String, slotId: String): RequestEntry? = findEntry(profileGuid, slotId)

internal suspend fun RequestQueue.size(): Int = count()

/** Drops every waiting request (blocks until done). */
internal fun RequestQueue.clear() = clearDatabaseBlocking()

/** The waiting requests as the queue flusher reads them. */
internal typealias RequestCallStore = RequestQueue

internal typealias RequestCall = RequestEntry

/** The id of the request: its callback's key. */
val RequestEntry.callbackKey: String get() = requestUuid

val RequestEntry.timestamp: Long get() = localSystemTimeMs

val RequestEntry.value: String? get() = base64Content

fun RequestEntry.requestId(): String = requestUuid

fun RequestEntry.cloudStorageHub(): String = profileGuid

fun RequestEntry.profileId(): String = slotId

suspend fun CallbackStore.count(): Int = size()

suspend fun CallbackStore.find(key: String): Any? = get(key)
