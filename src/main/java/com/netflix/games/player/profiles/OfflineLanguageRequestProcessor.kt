/*
 * Holds at most one pending language mutation and mirrors it in preferences under "languageSetTo_"
 * plus the profile guid, so it can be reloaded for the current profile at construction. enqueue
 * replaces the pending request and persists it. processQueue launches a coroutine that, under a
 * mutex, reads the pending request and routes an empty language to MutationSource and any other
 * language to Sender. Failures are retried with growing delays, and retrying stops if the pending
 * request is replaced or the current profile changes. Success or exhausted attempts clear the
 * request only if it is still the pending instance.
 */
package com.netflix.games.player.profiles

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.PreferenceEditor
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Processes the queued profile language mutation, persisting it and retrying it until it succeeds,
 * is interrupted or runs out of attempts.
 */
class OfflineLanguageRequestProcessor(
    private val preferenceEditor: PreferenceEditor,
    private val userAgent: UserAgent,
    private val source: MutationSource,
    private val sender: Sender,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
    private val maxAttempts: Int = 5,
    private val retryDelayMillis: Long = 30 * 1000L
) : CoroutineScope {

    companion object

    data class QueuedRequest(val languageSetTo: String, val profileGuid: String)

    /**
     * Lets enqueue and clear run from any thread while a launched coroutine compares against the
     * current value.
     */
    private val pending = AtomicReference<QueuedRequest?>(null)

    /**
     * Serialises queue runs, so a second processQueue waits and then re-reads pending instead of
     * sending the same request in parallel.
     */
    private val mutex = Mutex()

    init {
        /**
         * Only the current profile's stored key is loaded; keys stored for other profiles stay in
         * preferences untouched.
         */
        val guid: String? = userAgent.getCurrentProfileGuid()

        val queuedRequest: QueuedRequest? = guid?.let {
            preferenceEditor.getString("languageSetTo_$guid")?.let { languageSetTo ->
                QueuedRequest(languageSetTo = languageSetTo, profileGuid = guid)
            }
        }

        pending.set(queuedRequest)
    }

    private fun persist(request: QueuedRequest) {
        preferenceEditor.putString("languageSetTo_${request.profileGuid}",request.languageSetTo)
        preferenceEditor.commit()
    }

    fun processQueue() {
        launch {
            mutex.withLock {
                processPending()
            }
        }
    }

    fun enqueue(languageSetTo: String, profileGuid: String) {
        val request = QueuedRequest(languageSetTo, profileGuid)
        pending.set(request)
        persist(request)
    }

    fun enqueue(profileGuid: String) {
        // The empty language string marks a request that processPending routes to source.execute
        // instead of sender.send.
        val request = QueuedRequest("", profileGuid)
        pending.set(QueuedRequest("", profileGuid))
        persist(request)
    }

    fun clear(profileGuid: String) {
        // Pending is dropped whatever its guid, but only the given guid's preference key is
        // removed.
        pending.set(null)
        preferenceEditor.remove("languageSetTo_$profileGuid")
        preferenceEditor.commit()
    }

    private fun clearIfPending(request: QueuedRequest) {
        // compareAndSet compares references, so if a request with equal values was enqueued after
        // this one was read, the newer request stays pending and stored.
        if (pending.compareAndSet(request, null)) {
            preferenceEditor.remove("languageSetTo_${request.profileGuid}")
            preferenceEditor.commit()
        }
    }

    private suspend fun processMutation(request: QueuedRequest?, send: suspend (QueuedRequest) -> MutationResult) {
        if (request == null) {
            Log.d("OfflineLanguageRequestProcessor", "No mutation to process")
            return
        }

        // The data-class != check below compares values, so an equal re-enqueued request keeps
        // retrying. With maxAttempts of zero or less the loop is skipped and the request is
        // cleared at once.
        for (i in 1..maxAttempts) {
            // Check if the mutation has changed
            if (request != pending.get()) {
                Log.d("OfflineLanguageRequestProcessor", "Mutation has changed, aborting retries")
                return
            }

            // Check if the profile has changed
            if (request.profileGuid != userAgent.getCurrentProfileGuid()) {
                Log.d(
                    "OfflineLanguageRequestProcessor",
                    "Profile has changed, clearing queued mutation"
                )
                // Removes the stored key of the profile the request was made for, so it is not
                // reloaded later.
                clear(request.profileGuid)
                return
            }

            // Any result other than INTERRUPT or SUCCESS waits retryDelayMillis times the attempt
            // number; with the defaults that is 30, 60, 90, 120 and 150 seconds, including a wait
            // after the last attempt.
            when (send(request)) {
                MutationResult.INTERRUPT -> {
                    Log.d(
                        "OfflineLanguageRequestProcessor",
                        "Mutation was interrupted. The queue will be processed at a later time."
                    )
                    // Pending state and the stored key are left as they are, so a later
                    // processQueue or a new processor can resume the request.
                    return
                }
                MutationResult.SUCCESS -> {
                    Log.d("OfflineLanguageRequestProcessor", "Mutation was successful, finishing retries")
                    clearIfPending(request)
                    return
                }
                else -> {
                    //Retry
                    delay(retryDelayMillis * i)
                }
            }
        }

        // Clearing after exhausted attempts means the next processQueue does not retry this
        // request.
        clearIfPending(request)
        Log.e("OfflineLanguageRequestProcessor", "Failed to execute mutation after $maxAttempts attempts")
    }

    private suspend fun processPending() {
        Log.d("ProfileServiceImpl", "Starting to process queued language requests.")

        // A single snapshot is taken; a null request gives a null language and falls to the last
        // branch.
        val request = pending.get()

        val languageSetTo = request?.languageSetTo

        when {
            languageSetTo == "" -> {
                processMutation(request) {
                    source.execute()
                }
            }
            languageSetTo != null -> {
                processMutation(request) {
                    sender.send(languageSetTo)
                }
            }
            else -> {
                Log.d("OfflineLanguageRequestProcessor", "No queued mutation to process")
            }
        }
    }

    enum class MutationResult {
        INTERRUPT,
        SUCCESS,
        FAILURE
    }

    interface MutationSource {
        suspend fun execute(): MutationResult
    }

    interface Sender {
        suspend fun send(languageSetTo: String): MutationResult
    }
}
