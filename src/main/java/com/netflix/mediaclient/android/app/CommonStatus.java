/*
 * Gives callers one place to name statuses: it inherits every ImmutableStatuses constant and adds
 * descriptive names grouped by feature. Most names just point at an existing constant, and several
 * point at the same one, so a status received later cannot show which name produced it. A few
 * names are built here from a StatusCode instead, and each of those is an instance of its own.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * The shared status constants: every constant of {@link ImmutableStatuses}, plus the names callers
 * use for the same statuses. Each extra name is the very same instance as the constant it stands
 * for, so identity and equality checks against either name agree.
 */
public interface CommonStatus extends ImmutableStatuses
{
    // Success
    NetflixImmutableStatus mSuccess = OK;

    // General
    NetflixImmutableStatus DEFAULT = UNKNOWN;
    /**
     * UNKNOWN_ERROR and DEFAULT are one object, so comparing a status to either gives the same
     * answer.
     */
    NetflixImmutableStatus UNKNOWN_ERROR = UNKNOWN;
    /**
     * ERROR, FAILURE, GENERIC_ERROR and INIT_FAILURE are four names for the single INTERNAL_ERROR
     * instance.
     */
    NetflixImmutableStatus ERROR = INTERNAL_ERROR;
    NetflixImmutableStatus FAILURE = INTERNAL_ERROR;
    NetflixImmutableStatus GENERIC_ERROR = INTERNAL_ERROR;
    NetflixImmutableStatus INIT_FAILURE = INTERNAL_ERROR;
    NetflixImmutableStatus ERR_NF_SERVICE_INIT = INIT_SERVICE_TIMEOUT;
    NetflixImmutableStatus NO_CONNECTION = NO_CONNECTIVITY;
    NetflixImmutableStatus APP_UPDATE_REQUIRED = NGP_ACCESS_APP_UPDATE_REQUIRED;
    /**
     * Built from StatusCode.TIMEOUT rather than taken from ImmutableStatuses, so this field is its
     * own instance and an identity check succeeds only against it.
     */
    NetflixImmutableStatus TIMEOUT = new NetflixImmutableStatus(StatusCode.TIMEOUT);
    /**
     * Also built here from a StatusCode, a separate instance.
     */
    NetflixImmutableStatus CONFIG_FAILURE = new NetflixImmutableStatus(StatusCode.CONFIG_EXCEPTION);

    // Sign-in
    NetflixImmutableStatus ACCOUNT_NOT_FOUND = USER_SIGNIN_FAILURE_INCORRECT_USER_LOGIN_ID;
    /**
     * Shares its instance with ACCOUNT_NOT_FOUND, so an unrecognized email and a missing account
     * look the same to a caller.
     */
    NetflixImmutableStatus UNRECOGNIZED_EMAIL = USER_SIGNIN_FAILURE_INCORRECT_USER_LOGIN_ID;
    NetflixImmutableStatus PHONE_ACCOUNT_NOT_FOUND = NGP_LOGIN_INCORRECT_PHONE_NUMBER;
    /**
     * Same instance as PHONE_ACCOUNT_NOT_FOUND.
     */
    NetflixImmutableStatus INCORRECT_PHONE_NUMBER = NGP_LOGIN_INCORRECT_PHONE_NUMBER;
    NetflixImmutableStatus INCORRECT_PASSWORD = USER_SIGNIN_FAILURE_INCORRECT_PASSWORD;
    NetflixImmutableStatus PASSWORD_REQUIRED = ERROR_ACCOUNT_PASSWORD_NOT_SET;
    NetflixImmutableStatus LOGIN_THROTTLED = USER_SIGNIN_THROTTLED;
    NetflixImmutableStatus NOT_ELIGIBLE_FOR_GAMES = USER_SIGNIN_FAILURE_INELIGIBLE;
    NetflixImmutableStatus NO_SSO_TOKEN = SIGNIN_NO_SSO_TOKEN;
    NetflixImmutableStatus SSO_ERROR = CONSUME_SSO_TOKEN_FAILURE;
    NetflixImmutableStatus LOGIN_CONFIG_INVALID = NGP_LOGIN_CONFIG_RESPONSE_MISSING_DATA;
    NetflixImmutableStatus NOT_INITIALIZED = MSL_LOGOUT_USERAGENT_NOT_INITIALIZED;
    /**
     * A fresh instance for StatusCode.LOGIN_TIMEOUT, distinct from the general TIMEOUT.
     */
    NetflixImmutableStatus LOGIN_TIMEOUT = new NetflixImmutableStatus(StatusCode.LOGIN_TIMEOUT);

    // Sign-up and guest accounts
    NetflixImmutableStatus SIGNUP_INIT_MISSING = NGP_SIGNUP_INIT_RESPONSE_MISSING_DATA;
    NetflixImmutableStatus ACCOUNT_UPGRADE_DATA_MISSING = NGP_ACCOUNT_UPGRADE_RESPONSE_MISSING_DATA;
    NetflixImmutableStatus INVALID_RESPONSE = NGP_SIGNUP_REGISTERED_GUEST_2_MEMBER_MISSING_DATA;
    NetflixImmutableStatus MISSING_ACCOUNT_DATA = NGP_CREATE_GUEST_ACCOUNT_RESPONSE_MISSING_DATA;
    NetflixImmutableStatus MSL_PROFILE_SWITCH_FAILED = NGP_CREATE_GUEST_ACCOUNT_MSL_TOKEN_SET_FAIL;
    NetflixImmutableStatus PROFILE_NOT_ACTIVATED = NGP_CREATE_GUEST_ACCOUNT_AUTO_PROFILE_SELECTION_FAIL;
    NetflixImmutableStatus PROFILE_NOT_READY = NGP_CREATE_GUEST_ACCOUNT_AUTO_HANDLE_SET_FAIL;
    NetflixImmutableStatus NAVIGATE_BACK_MISSING_DATA = NGP_SIGNUP_NAVIGATE_BACK_RESPONSE_MISSING_DATA;
    NetflixImmutableStatus ACCOUNT_CONFIRM_MISSING_DATA = NGP_SIGNUP_ACCOUNT_CONFIRM_RESPONSE_MISSING_DATA;
    /**
     * Same instance as SIGNUP_INIT_MISSING, so the two failures cannot be told apart by the status
     * alone.
     */
    NetflixImmutableStatus SIGNUP_REGISTRATION_CONFIG_FAILED = NGP_SIGNUP_INIT_RESPONSE_MISSING_DATA;
    NetflixImmutableStatus SIGNUP_REGISTRATION_SUBMIT_FAILED = NGP_REGISTRATION_SUBMIT_RESPONSE_MISSING_DATA;
    /**
     * Built here from its StatusCode, so unlike its neighbours it is not one of the
     * ImmutableStatuses objects.
     */
    NetflixImmutableStatus REFLECTION_ERROR = new NetflixImmutableStatus(StatusCode.NGP_SIGNUP_GUEST_2_REGISTERED_GUEST_MISSING_DATA);
    /**
     * Same instance as MISSING_ACCOUNT_DATA.
     */
    NetflixImmutableStatus INCORRECT_SEQUENCE = NGP_CREATE_GUEST_ACCOUNT_RESPONSE_MISSING_DATA;
    NetflixImmutableStatus ACCOUNT_NOT_CREATED = NGP_CREATE_GUEST_ACCOUNT_FAILURE;

    // Profiles
    NetflixImmutableStatus PROFILE_SWITCH_FAILED = MSL_SWITCH_PROFILE_FAILED;
    NetflixImmutableStatus INVALID_PROFILE_SWITCH_REQUEST = SWITCH_PROFILE_UNKNOWN_ID;
    /**
     * Built here from StatusCode.SELECT_PROFILE_TIMEOUT, its own instance.
     */
    NetflixImmutableStatus SELECT_PROFILE_TIMEOUT = new NetflixImmutableStatus(StatusCode.SELECT_PROFILE_TIMEOUT);
    NetflixImmutableStatus GAMER_TOKEN_MISSING = SWITCH_PROFILE_OFFLINE_IDS_MISSING;
    NetflixImmutableStatus USER_ID_TOKEN_MISSING = SWITCH_PROFILE_OFFLINE_USERID_TOKEN_MISSING;
    NetflixImmutableStatus PROFILE_PIN_MISMATCH = PROFILE_ACCESS_PIN_INCORRECT;
    /** No player is signed in (the game menu closes on it). */
    NetflixImmutableStatus NOT_LOGGED_IN = USER_SIGNIN_FAILURE_DEFAULT;

    // DRM and ESN (the status each step returns for the code it reports)
    NetflixImmutableStatus DRM_FAILURE = DRM_FAILURE_CDM_GENERIC_ERROR;
    NetflixImmutableStatus WIDEVINE_UNSUPPORTED_SCHEME = MSL_DRM_UNSUPPORTED_SCHEME;
    NetflixImmutableStatus WIDEVINE_NOT_SUPPORTED = MSL_LEGACY_CRYPTO;
    NetflixImmutableStatus WIDEVINE_PLUGIN_BAD_STATE = WIDEVINE_PLUGIN_IN_BAD_STATE;
    NetflixImmutableStatus MEDIADRM_STATE_EXCEPTION = DRM_FAILURE_MEDIADRM_STATE_EXCEPTION;
    /**
     * Same instance as DRM_FAILURE; both name the CDM generic error.
     */
    NetflixImmutableStatus WIDEVINE_GENERIC_ERROR = DRM_FAILURE_CDM_GENERIC_ERROR;
    NetflixImmutableStatus ESN_CREATION_FAILED = MSL_ESN_GENERIC_ERROR;
    NetflixImmutableStatus CRYPTO_UNSUPPORTED_SCHEME = MSL_CRYPTO_UNSUPPORTED_SCHEME;

    // Push
    NetflixImmutableStatus PUSH_REGISTER_FAILED = PUSH_FAILED_TO_REGISTER_TOKEN;
    /**
     * Registration and revocation failures are distinct constants, so a caller can tell which push
     * step failed.
     */
    NetflixImmutableStatus PUSH_REVOKE_FAILED = PUSH_FAILED_TO_REVOKE_TOKEN;
}
