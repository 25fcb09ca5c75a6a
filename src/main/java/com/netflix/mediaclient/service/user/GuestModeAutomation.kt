/*
 * Reads automation switches from string preferences and builds game analytics events for guest
 * mode setup and guest account transfers, handing each event to Logger. Each switch is a separate
 * preference key whose stored string counts as set only when it is exactly "true". A guest
 * transfer's events share one id held in guestSessionId: logPlayerAccessGuestTransfer makes a new
 * one, and the end and error loggers reuse it. The alias methods near the end only delegate to the
 * methods above them under the names their callers use.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.GuestModeSetupEnd
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessGuestTransfer
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessGuestTransferEnd
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessGuestTransferError
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.mobile.TransferType
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import java.util.UUID

/**
 * All members sit in the companion object, so guestSessionId is a single value shared by every
 * caller in the process, not per instance.
 */
class GuestModeAutomation {
    companion object {
        // Id shared by the events of one guest transfer
        private var guestSessionId: String? = null

        @JvmStatic
        fun setGuestSessionId(id: String?) {
            guestSessionId = id
        }

        @JvmStatic
        fun getGuestSessionId(): String? = guestSessionId

        /**
         * Reads the preference with a default of "false", so an absent key reads as off. Each fail
         * and enable switch below follows the same pattern with its own key.
         */
        fun failCreate(activity: Context): Boolean {
            val value = PreferenceUtils.getString(
                activity,
                "automation_guest_mode_fail_create",
                "false"
            )
            // The comparison is exact and case-sensitive, so "TRUE", "1" or "yes" all return
            // false.
            return value == "true"
        }

        fun failProfileSelection(activity: Context): Boolean {
            val value = PreferenceUtils.getString(
                activity,
                "automation_guest_mode_fail_profile_selection",
                "false"
            )
            return value == "true"
        }

        fun failHandleSelection(activity: Context): Boolean {
            val value = PreferenceUtils.getString(
                activity,
                "automation_guest_mode_fail_handle_selection",
                "false"
            )
            return value == "true"
        }

        fun failTransferCall(activity: Context): Boolean {
            val value = PreferenceUtils.getString(
                activity,
                "automation_guest_mode_fail_transfer_call",
                "false"
            )
            return value == "true"
        }

        fun transferTypeMerge(activity: Context): Boolean {
            val value = PreferenceUtils.getString(
                activity,
                "automation_guest_mode_transfer_type_merge",
                "false"
            )
            return value == "true"
        }

        fun failTransferCallGuestNotFound(activity: Context): Boolean {
            val value = PreferenceUtils.getString(
                activity,
                "automation_guest_mode_fail_transfer_call_guest_not_found",
                "false"
            )
            return value == "true"
        }

        fun failTransferCallGuestRegistered(activity: Context): Boolean {
            val value = PreferenceUtils.getString(
                activity,
                "automation_guest_mode_fail_transfer_call_guest_is_registered",
                "false"
            )
            return value == "true"
        }

        fun failTransferCallCurrentPlayerIsGuest(activity: Context): Boolean {
            val value = PreferenceUtils.getString(
                activity,
                "automation_guest_mode_fail_transfer_call_current_player_is_guest",
                "false"
            )
            return value == "true"
        }

        fun failTransferCallServerClaimError(activity: Context): Boolean {
            val value = PreferenceUtils.getString(
                activity,
                "automation_guest_mode_fail_transfer_call_server_claim_error",
                "false"
            )
            return value == "true"
        }

        fun failRegistration(activity: Context): Boolean {
            val value = PreferenceUtils.getString(
                activity,
                "automation_guest_mode_fail_registration",
                "false"
            )
            return value == "true"
        }

        fun krakenGuestModeEnable(activity: Context): Boolean {
            val value = PreferenceUtils.getString(
                activity,
                "automation_kraken_guest_mode_enable",
                "false"
            )
            return value == "true"
        }

        fun puzzledGuestModeEnable(activity: Context): Boolean {
            val value = PreferenceUtils.getString(
                activity,
                "automation_puzzled_guest_mode_enable",
                "false"
            )
            return value == "true"
        }

        fun worldOfPeppaPigEnable(activity: Context): Boolean {
            val value = PreferenceUtils.getString(
                activity,
                "automation_world_of_peppa_pig_enable",
                "false"
            )
            return value == "true"
        }

        /**
         * This switch defaults to null instead of "false", so the result has three states: null
         * when the key is unset, true for exactly "true", and false for any other stored string.
         */
        fun memberPlayedBefore(activity: Context): Boolean? {
            val value = PreferenceUtils.getString(
                activity,
                "automation_guest_mode_member_played_before",
                null
            )
            return value?.equals("true")
        }

        /**
         * The flags go into the event constructor in a different order than these parameters:
         * hasSignupConfirmMode first, then isGuestAccountMember, then hasGuestAccount. The event
         * id is a fresh random UUID on every call and does not use guestSessionId. The status is
         * recorded twice, once as its code's value as a string and once as the code's name.
         */
        fun logGuestModeSetupEnd(
            hasGuestAccount: Boolean,
            hasSignupConfirmMode: Boolean,
            isGuestAccountMember: Boolean,
            startStatus: Status
        ) {
            val gamePlaySessionId = NetflixPlatformProvider.getGamePlaySessionId()

            val analyticsEvent = GuestModeSetupEnd(
                hasSignupConfirmMode,
                isGuestAccountMember,
                hasGuestAccount,
                null,
                false,
                1L,
                startStatus.statusCode.value.toString(),
                startStatus.statusCode.name,
                0L,
                UUID.randomUUID().toString(),
                gamePlaySessionId,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )

            Logger.logEvent(analyticsEvent)
        }

        fun logPlayerAccessGuestTransferEnd(
            playerAId: String,
            playerBId: String,
            transferType: TransferType,
            startStatus: Status
        ) {
            // The event id is guestSessionId, so it matches the start event logged by
            // logPlayerAccessGuestTransfer. If no id is set, a fresh UUID is used, and it links to
            // no other event.
            val analyticsEvent = PlayerAccessGuestTransferEnd(
                playerAId,
                playerBId,
                transferType,
                null,
                false,
                1L,
                startStatus.statusCode.value.toString(),
                startStatus.statusCode.name,
                0L,
                guestSessionId ?: UUID.randomUUID().toString(),
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )

            Logger.logEvent(analyticsEvent)
        }

        fun logPlayerAccessGuestTransfer(transferType: TransferType){
            // The new id is stored before the event is built, so this event and every later end or
            // error event share it until the next start or setGuestSessionId call.
            guestSessionId = UUID.randomUUID().toString()
            val analyticsEvent = PlayerAccessGuestTransfer(
                transferType,
                guestSessionId,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )

            Logger.logEvent(analyticsEvent)
        }

        fun logPlayerAccessGuestTransferError(transferType: TransferType, errorCode: Int, errorMessage: String) {
            // Logged with ErrorType.identity. The caller's message and code (as a string) go into
            // ErrorDetails along with a fixed description, and the id comes from guestSessionId in
            // the same way as the end event.
            val analyticsEvent = PlayerAccessGuestTransferError(
                transferType,
                1L,
                null,
                null,
                ErrorType.identity,
                guestSessionId ?: UUID.randomUUID().toString(),
                ErrorDetails(
                    errorMessage, errorCode.toString(), true, null,
                    arrayOf("An error occurred during guest mode transfer")
                ),
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )

            Logger.logEvent(analyticsEvent)
        }

        /**
         * Maps the flag to the enum: true gives TransferType.guest, false gives
         * TransferType.member.
         */
        fun transferType(isGuest: Boolean): TransferType{
            return if(isGuest) TransferType.guest else TransferType.member
        }

        fun hasGuestAccount(): Boolean {
            // Returns false when the GuestAccountManager singleton has no guest account data, and
            // otherwise returns that data's isGuest result.
            return GuestAccountManager.getInstance().getGuestAccountData()?.isGuest() ?: false
        }

        /**
         * The safe-call chain gives false when the state, its mode, the mode fields or the
         * confirm-mode entry is null. It gives true only when the whole chain resolves to a
         * confirm mode.
         */
        fun hasSignupConfirmMode(signupFlowState: SignupFlowState?): Boolean {
            return signupFlowState
                ?.getMode()
                ?.getModeFields()
                ?.getOnNGPSignupAccountConfirmMode() != null
        }

        // The guest workflows read the automation switches and log the setup's end under these names.
        fun isProfileSelected(activity: Context): Boolean = failCreate(activity)

        /**
         * Returns the registration failure switch, so this and isSignupBlocked always give the
         * same answer.
         */
        fun isLoggedIn(activity: Context): Boolean = failRegistration(activity)

        fun isSignupBlocked(activity: Context): Boolean = failRegistration(activity)

        fun shouldSkipHandleSelection(activity: Context): Boolean = failHandleSelection(activity)

        fun shouldSkipPrimaryProfileSelection(activity: Context): Boolean = failProfileSelection(activity)

        /**
         * Forwards its arguments by position: profileSwitched is passed as hasGuestAccount,
         * handleFetched as hasSignupConfirmMode, and handleSet as isGuestAccountMember.
         */
        fun recordSignupResult(profileSwitched: Boolean, handleFetched: Boolean, handleSet: Boolean, status: Status) =
            logGuestModeSetupEnd(profileSwitched, handleFetched, handleSet, status)

        // The transfer request reads the transfer's automation switches and logs its errors under these names.
        fun isTransferFailureForced(activity: Context): Boolean = failTransferCall(activity)

        /**
         * Reads the guest_not_found switch. The three aliases that follow map to the
         * guest_is_registered, current_player_is_guest and server_claim_error switches, in that
         * order.
         */
        fun isGuestInfoMissingForced(activity: Context): Boolean = failTransferCallGuestNotFound(activity)

        fun isTransferForbiddenForced(activity: Context): Boolean = failTransferCallGuestRegistered(activity)

        fun isMemberInfoNotFoundForced(activity: Context): Boolean = failTransferCallCurrentPlayerIsGuest(activity)

        fun isClaimInfoInvalidForced(activity: Context): Boolean = failTransferCallServerClaimError(activity)

        fun logTransferError(transferType: TransferType, errorCode: Int, errorMessage: String) =
            logPlayerAccessGuestTransferError(transferType, errorCode, errorMessage)

        // The user agent logs a guest account's transfer under these names.
        fun getTransferType(isGuest: Boolean): TransferType = transferType(isGuest)

        /**
         * Call this before logTransferEnd or logTransferError, because it sets the id those events
         * reuse.
         */
        fun logTransferStart(transferType: TransferType) = logPlayerAccessGuestTransfer(transferType)

        fun logTransferEnd(playerAId: String, playerBId: String, transferType: TransferType, status: Status) =
            logPlayerAccessGuestTransferEnd(playerAId, playerBId, transferType, status)

        /**
         * Unlike hasGuestAccount, this adds no null fallback of its own and returns the manager's
         * answer directly.
         */
        fun isGuestAccountMember(): Boolean {
            return GuestAccountManager.getInstance().isGuestAccountMember()
        }
    }
}
