/*
 * Sets up a separately named Firebase app from supplied credentials, checks the package's declared
 * messaging services, and fetches the messaging token. The initialized flag ties the calls
 * together: initialize sets it, and fetchToken returns a failure until it is set. Once it is set,
 * fetchToken reaches the same named app through FirebaseApp.getInstance and turns its callback
 * task into a suspend result. verifyMessagingServiceSetup reads only the package's declared
 * services.
 */
package com.netflix.fcm

import android.content.Context
import android.content.pm.PackageManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.netflix.games.internal.OperationResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class FirebaseServiceImpl : FirebaseService {
    /**
     * Set only after initializeApp returns without throwing, and never set back to false in this
     * class.
     */
    private var initialized = false

    override fun verifyMessagingServiceSetup(context: Context): OperationResult<Unit> {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SERVICES,
            )

            // Loads each declared service class by name and keeps strict subclasses of
            // FirebaseMessagingService, dropping the base class itself; a class that cannot be
            // loaded throws and ends in the catch below.
            val services = packageInfo?.services
                ?.map { Class.forName(it.name) }
                ?.filter { it.name != FirebaseMessagingService::class.java.name }
                ?.filter { FirebaseMessagingService::class.java.isAssignableFrom(it) }
                ?: emptyList<Class<*>>()

            val ngpServices = services.filter {
                NgpMessagingService::class.java.isAssignableFrom(it)
            }

            // Passes only when exactly one subclass is declared and it is an NgpMessagingService;
            // for example, NgpMessagingService plus one game service gives sizes 1 and 2, so the
            // check fails and the message names the game service.
            if (ngpServices.size == 1 && services.size == 1) {
                Log.debug(TAG, "NGP Messaging service properly configured.")
                OperationResult.success(Unit)
            } else {
                // Lists only the non-NgpMessagingService classes; with no subclasses declared the
                // list is empty and the message shows empty parentheses.
                val conflictingServices = services.filter {
                    !NgpMessagingService::class.java.isAssignableFrom(it)
                }
                    .joinToString(",") { it.name }
                OperationResult.failure(
                    StatusCode.NOTIFICATION_DUPLICATE_FIREBASE_MESSAGING_SERVICE,
                    "Conflicting FirebaseMessagingService setup(s) detected ($conflictingServices). " +
                        "Remove the conflicts to allow proper messaging onboarding.",
                )
            }
        } catch (ex: Exception) {
            // Signal success if there's an exception
            Log.info(
                TAG,
                ex,
                "Exception thrown while verifying Firebase setup. Assuming setup is correct.",
            )
            OperationResult.success(Unit)
        }
    }

    /**
     * A null credentials object skips Firebase entirely and returns the credentials-not-found
     * failure.
     */
    override fun initialize(context: Context, firebaseCredentials: FirebaseCredentials?): OperationResult<Unit> = firebaseCredentials?.let {
        Log.debug(TAG, "Starting Firebase initialization...")
        try {
            // Registers the app under FIREBASE_APP_NAME rather than as the default app;
            // initializeApp throws IllegalStateException if that name is already registered, which
            // is returned as an error and leaves the flag unchanged.
            FirebaseApp.initializeApp(
                context,
                FirebaseOptions.Builder()
                    .setApiKey(it.apiKey)
                    .setApplicationId(it.applicationId)
                    .setProjectId(it.projectId)
                    .setGcmSenderId(it.gcmSenderId)
                    .build(),
                FIREBASE_APP_NAME,
            )
            initialized = true
            Log.debug(TAG, "Firebase initialized")
            OperationResult.success(Unit)
        } catch (ise: IllegalStateException) {
            OperationResult.error(StatusCode.NOTIFICATION_FIREBASE_INITIALIZATION_FAILED, null, ise)
        }
    } ?: OperationResult.failure(StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND)

    override fun isInitialized(): Boolean = initialized

    override suspend fun fetchToken(): OperationResult<String> {
        if (!initialized) {
            Log.debug(TAG, "Token refresh disabled.")
            return OperationResult.failure(StatusCode.NOTIFICATION_FIREBASE_INITIALIZATION_FAILED)
        }
        // Suspends until either the completion listener or the catch block resumes the
        // continuation, and each path resumes it once.
        return suspendCancellableCoroutine { cancellableContinuation ->
            try {
                // Takes the messaging instance from the named app; FirebaseMessaging.getInstance()
                // would use the default app instead.
                FirebaseApp.getInstance(FIREBASE_APP_NAME).get(FirebaseMessaging::class.java).token.addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        task.exception?.let {
                            Log.info(TAG, it, "Fetching FCM registration token failed")
                        } ?: run {
                            Log.warn(TAG, "Fetching FCM registration token failed")
                        }
                        // task.exception may be null here, in which case the error carries no
                        // cause.
                        cancellableContinuation.resume(OperationResult.error(StatusCode.NOTIFICATION_FIREBASE_GET_TOKEN_ERROR, null, task.exception))
                        return@addOnCompleteListener
                    }

                    // Get new FCM registration token
                    val token = task.result
                    Log.debug(TAG, "token received")
                    cancellableContinuation.resume(OperationResult.success(token))
                }
            } catch (ise: IllegalStateException) {
                // Thrown by FirebaseApp.getInstance()
                Log.error(TAG, ise, "Error fetching FCM token")
                cancellableContinuation.resume(OperationResult.error(StatusCode.NOTIFICATION_FIREBASE_GET_TOKEN_ERROR, null, ise))
            }
        }
    }

    companion object {
        /**
         * Shared by initializeApp and getInstance, so both refer to the same app.
         */
        private const val FIREBASE_APP_NAME = "NetflixGamesFirebase"
        private const val TAG = "nf_FirebaseServiceImpl"
    }
}
