/*
 * Holds one shared NetflixImmutableStatus for each listed StatusCode, so code can return or
 * compare a ready-made status instead of building one. As interface fields these are implicitly
 * public, static and final, and they are created in declaration order when the interface is first
 * initialized. Each has a null message, reports false from isReported, and starts with no cause.
 * Three constants come from static factory methods instead of direct constructor calls.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * Comparison with these constants goes through BaseStatus.equals. For example, new
 * NetflixStatus(StatusCode.OK).equals(OK) is true while neither has a cause, even though the two
 * objects differ under ==.
 */
public interface ImmutableStatuses
{
    /**
     * final fixes which object each name refers to, but setCause and setCauseFrom stay public on
     * that object. A cause set on one constant is seen by every holder and changes its equals and
     * hashCode.
     */
    public static final NetflixImmutableStatus ACCOUNT_ALREADY_EXISTS = new NetflixImmutableStatus(StatusCode.ACCOUNT_ALREADY_EXISTS);
    public static final NetflixImmutableStatus CONSUME_SSO_TOKEN_FAILURE = new NetflixImmutableStatus(StatusCode.CONSUME_SSO_TOKEN_FAILURE);
    public static final NetflixImmutableStatus CREATE_SSO_TOKEN_FAILURE = new NetflixImmutableStatus(StatusCode.CREATE_SSO_TOKEN_FAILURE);
    public static final NetflixImmutableStatus DRM_FAILURE_CDM_FAILED_TO_PROVIDE_PROVISION_RESPONSE = new NetflixImmutableStatus(StatusCode.DRM_FAILURE_CDM_FAILED_TO_PROVIDE_PROVISION_RESPONSE);
    public static final NetflixImmutableStatus DRM_FAILURE_CDM_GENERIC_ERROR = new NetflixImmutableStatus(StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR);
    public static final NetflixImmutableStatus DRM_FAILURE_CDM_PROVISIONING = new NetflixImmutableStatus(StatusCode.DRM_FAILURE_CDM_PROVISIONING);
    public static final NetflixImmutableStatus DRM_FAILURE_CDM_PROVISIONING_EMPTY = new NetflixImmutableStatus(StatusCode.DRM_FAILURE_CDM_PROVISIONING_EMPTY);
    public static final NetflixImmutableStatus DRM_FAILURE_GOOGLE_CDM_PROVISIONING_DENIED = new NetflixImmutableStatus(StatusCode.DRM_FAILURE_GOOGLE_CDM_PROVISIONING_DENIED);
    public static final NetflixImmutableStatus DRM_FAILURE_GOOGLE_DECLINED_PROVISIONING = new NetflixImmutableStatus(StatusCode.DRM_FAILURE_GOOGLE_DECLINED_PROVISIONING);
    public static final NetflixImmutableStatus DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST = new NetflixImmutableStatus(StatusCode.DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST);
    public static final NetflixImmutableStatus DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED = new NetflixImmutableStatus(StatusCode.DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED);
    public static final NetflixImmutableStatus DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE = new NetflixImmutableStatus(StatusCode.DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE);
    public static final NetflixImmutableStatus DRM_FAILURE_MEDIADRM_STATE_EXCEPTION = new NetflixImmutableStatus(StatusCode.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION);
    public static final NetflixImmutableStatus ERROR_ACCOUNT_PASSWORD_NOT_SET = new NetflixImmutableStatus(StatusCode.ERROR_ACCOUNT_PASSWORD_NOT_SET);
    public static final NetflixImmutableStatus ESN_MIGRATION_NO_CONNECTIVITY = new NetflixImmutableStatus(StatusCode.ESN_MIGRATION_NO_CONNECTIVITY);
    public static final NetflixImmutableStatus INIT_SERVICE_TIMEOUT = new NetflixImmutableStatus(StatusCode.INIT_SERVICE_TIMEOUT);
    public static final NetflixImmutableStatus INTERNAL_ERROR = new NetflixImmutableStatus(StatusCode.INTERNAL_ERROR);
    public static final NetflixImmutableStatus MSL_APPBOOT_RETRY_MAX_REACHED = new NetflixImmutableStatus(StatusCode.MSL_APPBOOT_RETRY_MAX_REACHED);
    public static final NetflixImmutableStatus MSL_BAD_CHALLENGE = new NetflixImmutableStatus(StatusCode.MSL_BAD_CHALLENGE);
    public static final NetflixImmutableStatus MSL_BLACKLISTED_DEVICE_FATAL = new NetflixImmutableStatus(StatusCode.MSL_BLACKLISTED_DEVICE_FATAL);
    public static final NetflixImmutableStatus MSL_CRYPTO_UNSUPPORTED_SCHEME = new NetflixImmutableStatus(StatusCode.MSL_CRYPTO_UNSUPPORTED_SCHEME);
    public static final NetflixImmutableStatus MSL_DRM_UNSUPPORTED_SCHEME = new NetflixImmutableStatus(StatusCode.MSL_DRM_UNSUPPORTED_SCHEME);
    public static final NetflixImmutableStatus MSL_ESN_GENERIC_ERROR = new NetflixImmutableStatus(StatusCode.MSL_ESN_GENERIC_ERROR);
    public static final NetflixImmutableStatus MSL_FAILED_TO_CREATE_CLIENT = new NetflixImmutableStatus(StatusCode.MSL_FAILED_TO_CREATE_CLIENT);
    /**
     * Built by calling createMslFailedToCreateClientOnAppboot during interface initialization. The
     * method reads no other constant, so its place in the list does not matter.
     */
    public static final NetflixImmutableStatus MSL_FAILED_TO_CREATE_CLIENT_ON_APPBOOT = createMslFailedToCreateClientOnAppboot();
    public static final NetflixImmutableStatus MSL_HMAC_NONCE_ERROR = new NetflixImmutableStatus(StatusCode.MSL_HMAC_NONCE_ERROR);
    public static final NetflixImmutableStatus MSL_LEGACY_CRYPTO = new NetflixImmutableStatus(StatusCode.MSL_LEGACY_CRYPTO);
    public static final NetflixImmutableStatus MSL_LOGOUT_FAILED = new NetflixImmutableStatus(StatusCode.MSL_LOGOUT_FAILED);
    public static final NetflixImmutableStatus MSL_LOGOUT_USERAGENT_NOT_INITIALIZED = new NetflixImmutableStatus(StatusCode.MSL_LOGOUT_USERAGENT_NOT_INITIALIZED);
    public static final NetflixImmutableStatus MSL_MASTER_TOKEN_NULL = new NetflixImmutableStatus(StatusCode.MSL_MASTER_TOKEN_NULL);
    public static final NetflixImmutableStatus MSL_SWITCH_PROFILE_FAILED = new NetflixImmutableStatus(StatusCode.MSL_SWITCH_PROFILE_FAILED);
    public static final NetflixImmutableStatus NETWORK_ERROR = new NetflixImmutableStatus(StatusCode.NETWORK_ERROR);
    public static final NetflixImmutableStatus NGP_ACCESS_APP_UPDATE_REQUIRED = new NetflixImmutableStatus(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED);
    public static final NetflixImmutableStatus NGP_ACCESS_GAME_SUNSET = new NetflixImmutableStatus(StatusCode.NGP_ACCESS_GAME_SUNSET);
    public static final NetflixImmutableStatus NGP_ACCOUNT_UPGRADE_RESPONSE_MISSING_DATA = new NetflixImmutableStatus(StatusCode.NGP_ACCOUNT_UPGRADE_RESPONSE_MISSING_DATA);
    public static final NetflixImmutableStatus NGP_CREATE_GUEST_ACCOUNT_AUTO_HANDLE_SET_FAIL = new NetflixImmutableStatus(StatusCode.NGP_CREATE_GUEST_ACCOUNT_AUTO_HANDLE_SET_FAIL);
    public static final NetflixImmutableStatus NGP_CREATE_GUEST_ACCOUNT_AUTO_PROFILE_SELECTION_FAIL = new NetflixImmutableStatus(StatusCode.NGP_CREATE_GUEST_ACCOUNT_AUTO_PROFILE_SELECTION_FAIL);
    /**
     * Built the same way, through createNgpCreateGuestAccountFailure during interface
     * initialization.
     */
    public static final NetflixImmutableStatus NGP_CREATE_GUEST_ACCOUNT_FAILURE = createNgpCreateGuestAccountFailure();
    public static final NetflixImmutableStatus NGP_CREATE_GUEST_ACCOUNT_MSL_TOKEN_SET_FAIL = new NetflixImmutableStatus(StatusCode.NGP_CREATE_GUEST_ACCOUNT_MSL_TOKEN_SET_FAIL);
    public static final NetflixImmutableStatus NGP_CREATE_GUEST_ACCOUNT_RESPONSE_MISSING_DATA = new NetflixImmutableStatus(StatusCode.NGP_CREATE_GUEST_ACCOUNT_RESPONSE_MISSING_DATA);
    public static final NetflixImmutableStatus NGP_LOGIN_CONFIG_RESPONSE_MISSING_DATA = new NetflixImmutableStatus(StatusCode.NGP_LOGIN_CONFIG_RESPONSE_MISSING_DATA);
    public static final NetflixImmutableStatus NGP_LOGIN_INCORRECT_PHONE_NUMBER = new NetflixImmutableStatus(StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER);
    public static final NetflixImmutableStatus NGP_LOGIN_MISSING_FIELDS_ERROR = new NetflixImmutableStatus(StatusCode.NGP_LOGIN_MISSING_FIELDS_ERROR);
    public static final NetflixImmutableStatus NGP_LOGIN_UNKNOWN_ERROR = new NetflixImmutableStatus(StatusCode.NGP_LOGIN_UNKNOWN_ERROR);
    public static final NetflixImmutableStatus NGP_OFFLINE_TOKEN_EXPIRED = new NetflixImmutableStatus(StatusCode.NGP_OFFLINE_TOKEN_EXPIRED);
    public static final NetflixImmutableStatus NGP_PLATFORM_NOT_CREATED = new NetflixImmutableStatus(StatusCode.NGP_PLATFORM_NOT_CREATED);
    public static final NetflixImmutableStatus NGP_REGISTRATION_SUBMIT_RESPONSE_MISSING_DATA = new NetflixImmutableStatus(StatusCode.NGP_REGISTRATION_SUBMIT_RESPONSE_MISSING_DATA);
    public static final NetflixImmutableStatus NGP_SIGNUP_ACCOUNT_CONFIRM_RESPONSE_MISSING_DATA = new NetflixImmutableStatus(StatusCode.NGP_SIGNUP_ACCOUNT_CONFIRM_RESPONSE_MISSING_DATA);
    public static final NetflixImmutableStatus NGP_SIGNUP_ACCOUNT_CONTINUE_RESPONSE_MISSING_DATA = new NetflixImmutableStatus(StatusCode.NGP_SIGNUP_ACCOUNT_CONTINUE_RESPONSE_MISSING_DATA);
    /**
     * Built the same way, through createNgpSignupInitResponseMissingData during interface
     * initialization.
     */
    public static final NetflixImmutableStatus NGP_SIGNUP_INIT_RESPONSE_MISSING_DATA = createNgpSignupInitResponseMissingData();
    public static final NetflixImmutableStatus NGP_SIGNUP_NAVIGATE_BACK_RESPONSE_MISSING_DATA = new NetflixImmutableStatus(StatusCode.NGP_SIGNUP_NAVIGATE_BACK_RESPONSE_MISSING_DATA);
    public static final NetflixImmutableStatus NGP_SIGNUP_REGISTERED_GUEST_2_MEMBER_MISSING_DATA = new NetflixImmutableStatus(StatusCode.NGP_SIGNUP_REGISTERED_GUEST_2_MEMBER_MISSING_DATA);
    public static final NetflixImmutableStatus NO_CONNECTIVITY = new NetflixImmutableStatus(StatusCode.NO_CONNECTIVITY);
    /**
     * Whether OK counts as success is decided by StatusCode.isSuccess, not by anything in this
     * interface.
     */
    public static final NetflixImmutableStatus OK = new NetflixImmutableStatus(StatusCode.OK);
    public static final NetflixImmutableStatus PRIMARY_PROFILE_NOT_FOUND = new NetflixImmutableStatus(StatusCode.PRIMARY_PROFILE_NOT_FOUND);
    public static final NetflixImmutableStatus PROFILE_ACCESS_PIN_INCORRECT = new NetflixImmutableStatus(StatusCode.PROFILE_ACCESS_PIN_INCORRECT);
    public static final NetflixImmutableStatus PUSH_FAILED_TO_REGISTER_TOKEN = new NetflixImmutableStatus(StatusCode.PUSH_FAILED_TO_REGISTER_TOKEN);
    public static final NetflixImmutableStatus PUSH_FAILED_TO_REVOKE_TOKEN = new NetflixImmutableStatus(StatusCode.PUSH_FAILED_TO_REVOKE_TOKEN);
    public static final NetflixImmutableStatus RENEW_SSO_TOKEN_FAILURE = new NetflixImmutableStatus(StatusCode.RENEW_SSO_TOKEN_FAILURE);
    public static final NetflixImmutableStatus SERVER_ERROR = new NetflixImmutableStatus(StatusCode.SERVER_ERROR);
    public static final NetflixImmutableStatus SIGNIN_NO_SSO_TOKEN = new NetflixImmutableStatus(StatusCode.SIGNIN_NO_SSO_TOKEN);
    public static final NetflixImmutableStatus SWITCH_PROFILE_MISSING_UCID = new NetflixImmutableStatus(StatusCode.SWITCH_PROFILE_MISSING_UCID);
    public static final NetflixImmutableStatus SWITCH_PROFILE_OFFLINE_IDS_MISSING = new NetflixImmutableStatus(StatusCode.SWITCH_PROFILE_OFFLINE_IDS_MISSING);
    public static final NetflixImmutableStatus SWITCH_PROFILE_OFFLINE_USERID_TOKEN_MISSING = new NetflixImmutableStatus(StatusCode.SWITCH_PROFILE_OFFLINE_USERID_TOKEN_MISSING);
    public static final NetflixImmutableStatus SWITCH_PROFILE_UNKNOWN_ID = new NetflixImmutableStatus(StatusCode.SWITCH_PROFILE_UNKNOWN_ID);
    public static final NetflixImmutableStatus UNEXPECTED_INTERNAL_FAILURE = new NetflixImmutableStatus(StatusCode.UNEXPECTED_INTERNAL_FAILURE);
    public static final NetflixImmutableStatus UNKNOWN = new NetflixImmutableStatus(StatusCode.UNKNOWN);
    public static final NetflixImmutableStatus USER_SIGNIN_FAILURE_DEFAULT = new NetflixImmutableStatus(StatusCode.USER_SIGNIN_FAILURE_DEFAULT);
    public static final NetflixImmutableStatus USER_SIGNIN_FAILURE_INACTIVE_SUBSCRIPTION = new NetflixImmutableStatus(StatusCode.USER_SIGNIN_FAILURE_INACTIVE_SUBSCRIPTION);
    public static final NetflixImmutableStatus USER_SIGNIN_FAILURE_INCORRECT_PASSWORD = new NetflixImmutableStatus(StatusCode.USER_SIGNIN_FAILURE_INCORRECT_PASSWORD);
    public static final NetflixImmutableStatus USER_SIGNIN_FAILURE_INCORRECT_USER_LOGIN_ID = new NetflixImmutableStatus(StatusCode.USER_SIGNIN_FAILURE_INCORRECT_USER_LOGIN_ID);
    public static final NetflixImmutableStatus USER_SIGNIN_FAILURE_INELIGIBLE = new NetflixImmutableStatus(StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE);
    public static final NetflixImmutableStatus USER_SIGNIN_FAILURE_SIGNUP_REQUIRED = new NetflixImmutableStatus(StatusCode.USER_SIGNIN_FAILURE_SIGNUP_REQUIRED);
    public static final NetflixImmutableStatus USER_SIGNIN_THROTTLED = new NetflixImmutableStatus(StatusCode.USER_SIGNIN_THROTTLED);
    public static final NetflixImmutableStatus WIDEVINE_L1_ALL_ZEROS_SIGNATURE_CHALLENGE = new NetflixImmutableStatus(StatusCode.WIDEVINE_L1_ALL_ZEROS_SIGNATURE_CHALLENGE);
    public static final NetflixImmutableStatus WIDEVINE_PLUGIN_IN_BAD_STATE = new NetflixImmutableStatus(StatusCode.WIDEVINE_PLUGIN_IN_BAD_STATE);

    // The first status is built but not kept.
    static NetflixImmutableStatus createMslFailedToCreateClientOnAppboot() {
        new NetflixImmutableStatus(StatusCode.INIT_SERVICE_TIMEOUT_WEBSOCKET);
        // Interface static methods are implicitly public, so code elsewhere can call this too.
        // Each call returns a new instance that is equal to the constant but not identical to it.
        return new NetflixImmutableStatus(StatusCode.MSL_FAILED_TO_CREATE_CLIENT_ON_APPBOOT);
    }

    // The first status is built but not kept.
    static NetflixImmutableStatus createNgpSignupInitResponseMissingData() {
        new NetflixImmutableStatus(StatusCode.NGP_LOGIN_CONFIG_RESPONSE_MISSING_RECAPTCHA_DATA);
        // Like the method above, each call yields a fresh instance equal to
        // NGP_SIGNUP_INIT_RESPONSE_MISSING_DATA.
        return new NetflixImmutableStatus(StatusCode.NGP_SIGNUP_INIT_RESPONSE_MISSING_DATA);
    }

    // The first status is built but not kept.
    static NetflixImmutableStatus createNgpCreateGuestAccountFailure() {
        new NetflixImmutableStatus(StatusCode.NGP_SIGNUP_GUEST_2_REGISTERED_GUEST_MISSING_DATA);
        // Each call yields a fresh instance equal to NGP_CREATE_GUEST_ACCOUNT_FAILURE.
        return new NetflixImmutableStatus(StatusCode.NGP_CREATE_GUEST_ACCOUNT_FAILURE);
    }
}
