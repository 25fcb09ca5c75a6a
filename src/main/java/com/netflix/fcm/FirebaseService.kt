package com.netflix.fcm

import android.content.Context
import com.netflix.games.internal.OperationResult

/**
 * Sets up the SDK's Firebase app for push messaging: checks the app's messaging service, starts a
 * Firebase app with the game's credentials, fetches the push token. The onboarding agent reaches it
 * as its [FirebaseInitializer].
 */
interface FirebaseService {
    fun verifyMessagingServiceSetup(context: Context): OperationResult<Unit>

    fun initialize(context: Context, firebaseCredentials: FirebaseCredentials?): OperationResult<Unit>

    fun isInitialized(): Boolean

    suspend fun fetchToken(): OperationResult<String>

    /** The onboarding agent's first step: the messaging service setup check. */
    fun initialize(context: Context): OperationResult<Unit> = verifyMessagingServiceSetup(context)

    /** The onboarding agent's second step: the Firebase app started with [credentials]. */
    fun registerCredentials(context: Context, credentials: FirebaseCredentials?): OperationResult<Unit> =
        initialize(context, credentials)
}

typealias FirebaseInitializer = FirebaseService

typealias FirebaseInitializerImpl = FirebaseServiceImpl

/** The onboarding agent reads the easy-mode flag as Firebase onboarding. */
typealias FirebaseFlags = MessagingOnboardingFlags

fun MessagingOnboardingFlags.isOnboardingEnabled(): Boolean = isEasyModeEnabled()

/** The onboarding agent's credentials come from the notification credentials repository. */
typealias CredentialsFetcher = NotificationCredentialsRepository

suspend fun NotificationCredentialsRepository.fetch(): FirebaseCredentials? = getCredentials()

/** The status code's number, as the onboarding agent logs it. */
internal val com.netflix.mediaclient.StatusCode.statusCode: Int get() = value
