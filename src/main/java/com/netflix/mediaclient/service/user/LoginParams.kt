/*
 * Models login inputs as a sealed hierarchy whose base carries an auth type plus a retry policy of
 * maximum retries and initial retry delay. NativeLoginParams covers id-and-password login with the
 * password auth type, defaulting to one retry that starts after 200 ms. FakeLoginParams has no
 * auth type, mutable retry settings that start at zero, and a preset LoginResponse.
 */
package com.netflix.mediaclient.service.user

import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.service.user.request.LoginResponse
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize

/**
 * Groups the parameters required for different types of login.
 */
sealed class LoginParams(
    val authType: AuthType?,
    private val defaultMaxRetries: Int,
    private val defaultRetryDelayStartMilliseconds: Long
) {
    /**
     * The open getter returns the constructor value. Both subclasses redeclare the property, and
     * NativeLoginParams also passes its own values up, so either read path gives the same number.
     */
    open val maxRetries: Int
        get() = defaultMaxRetries

    open val retryDelayStartMilliseconds: Long
        get() = defaultRetryDelayStartMilliseconds

    /** The login workflow's names for the two kinds: email (or phone) and password, and a canned answer. */
    typealias Credentials = NativeLoginParams
    typealias Fake = FakeLoginParams

    /**
     * Only id and password are required. For example, NativeLoginParams("a", "b") asks for
     * 320-size profile icons, 1 retry and a 200 ms starting delay.
     */
    data class NativeLoginParams(
        val id: String,
        val password: String,
        val countryCode: String? = null,
        val countryIsoCode: String? = null,
        val isSmartLockLogin: Boolean = false,
        val recaptchaResponseTime: Int = 0,
        val recaptchaResponseToken: String? = null,
        val recaptchaError: String? = null,
        val profileIconSize: ProfileIconSize? = ProfileIconSize.SIZE_320,
        val autoProfileSelect: Boolean = false,
        val autoSetHandle: Boolean = false,
        override val maxRetries: Int = 1,
        override val retryDelayStartMilliseconds: Long = 200
    ) : LoginParams(AuthType.password, maxRetries, retryDelayStartMilliseconds)

    class FakeLoginParams protected constructor() : LoginParams(null, 0, 0) {
        /**
         * These are var, unlike the base values, so the retry policy can be changed after
         * construction. Changing them alters hashCode, so don't mutate an instance while it is a
         * hash key.
         */
        override var maxRetries: Int = 0
        override var retryDelayStartMilliseconds: Long = 0
        /**
         * lateinit means it must be assigned before equals, hashCode or toString run, because
         * reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var response: LoginResponse

        /**
         * Written by hand because this is not a data class. It compares the two retry fields and
         * the response, and leaves out authType, which is always null here.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FakeLoginParams) return false
            if (maxRetries != other.maxRetries) return false
            if (retryDelayStartMilliseconds != other.retryDelayStartMilliseconds) return false
            return response == other.response
        }

        /**
         * Folds the values with multiplier 31. With both retry values at 0, the first step is
         * 0*31+0 = 0, so the result equals response.hashCode().
         */
        override fun hashCode(): Int =
            (maxRetries.hashCode() * 31 + retryDelayStartMilliseconds.hashCode()) * 31 + response.hashCode()

        override fun toString(): String =
            "FakeLoginParams(maxRetries=$maxRetries, retryDelayStartMilliseconds=$retryDelayStartMilliseconds, response=$response)"
    }
}
