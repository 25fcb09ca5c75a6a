/*
 * Defines the closed set of events the social player UI can emit, each a small immutable value
 * carrying a player id, a player model, report data or a follow-up event. Every subtype writes its
 * own equals, hashCode and toString instead of being a data class, but follows the same scheme:
 * instances compare equal when their type and every constructor property match, and hashCode folds
 * the same properties with the factor 31. Being a sealed interface lets a receiver match on the
 * type in an exhaustive when. There is no shared state, so events can be built and compared in any
 * order.
 */
package com.netflix.games.social.ui.player.event

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.models.PlayerModel
import com.netflix.games.social.ui.models.ReportPlayerData
import com.netflix.mediaclient.ui.common.compose.UiEvent

/**
 * Events dispatched by the UI for state transitions in the social UI
 */
sealed interface SocialEvent: UiEvent {

    /**
     * Event without payload
     */
    object Empty : SocialEvent {
        /**
         * Any Empty reference compares equal to any other, so a duplicate reference from another
         * class loader or from deserialization still matches.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Empty) return false
            return true
        }

        /**
         * A fixed constant keeps the contract with equals: every Empty is equal, so every Empty
         * must report the same hash.
         */
        override fun hashCode(): Int {
            return -39853663
        }

        override fun toString(): String {
            return "Empty"
        }
    }

    /**
     * Two clicks on the same row compare equal because equality rests on playerId alone.
     */
    class OnPlayerRowClick(val playerId: String) : SocialEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnPlayerRowClick) return false
            return playerId == other.playerId
        }

        override fun hashCode(): Int {
            return playerId.hashCode()
        }

        override fun toString(): String {
            return "OnPlayerRowClick(playerId=$playerId)"
        }
    }

    /**
     * Same shape as OnPlayerRowClick, but as a separate type it never equals a row click with the
     * same playerId, since the is-check rejects other classes.
     */
    class OnSocialPlayerBottomSheetRequest(val playerId: String) : SocialEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnSocialPlayerBottomSheetRequest) return false
            return playerId == other.playerId
        }

        override fun hashCode(): Int {
            return playerId.hashCode()
        }

        override fun toString(): String {
            return "OnSocialPlayerBottomSheetRequest(playerId=$playerId)"
        }
    }

    /**
     * Carries a flag plus an optional event to follow the dismissal; the default null means there
     * is no follow-up, and two dismissals match only if both properties match.
     */
    class OnSocialsPlayerBottomSheetDismiss(val endOfFlow: Boolean, val uiEventAfterDismiss: UiEvent? = null) : SocialEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnSocialsPlayerBottomSheetDismiss) return false
            if (endOfFlow != other.endOfFlow) return false
            if (uiEventAfterDismiss != other.uiEventAfterDismiss) return false
            return true
        }

        override fun hashCode(): Int {
            var result = endOfFlow.hashCode()
            // A null follow-up adds 0, so endOfFlow = true with no follow-up hashes to 31 * 1231 +
            // 0 = 38161, using the JVM's 1231 hash for true.
            result = 31 * result + (uiEventAfterDismiss?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OnSocialsPlayerBottomSheetDismiss(endOfFlow=$endOfFlow, uiEventAfterDismiss=$uiEventAfterDismiss)"
        }
    }

    /**
     * Mirrors OnSocialsPlayerBottomSheetDismiss field for field, but the separate type keeps a
     * block dismissal from ever equalling a social sheet dismissal.
     */
    class OnBlockConfirmationBottomSheetDismiss(val endOfFlow: Boolean, val uiEventAfterDismiss: UiEvent? = null) : SocialEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnBlockConfirmationBottomSheetDismiss) return false
            if (endOfFlow != other.endOfFlow) return false
            if (uiEventAfterDismiss != other.uiEventAfterDismiss) return false
            return true
        }

        override fun hashCode(): Int {
            var result = endOfFlow.hashCode()
            result = 31 * result + (uiEventAfterDismiss?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OnBlockConfirmationBottomSheetDismiss(endOfFlow=$endOfFlow, uiEventAfterDismiss=$uiEventAfterDismiss)"
        }
    }

    /**
     * Unlike the other two dismiss events, the follow-up here must be a SocialEvent rather than
     * any UiEvent, so only events from this same sealed hierarchy can be chained.
     */
    class OnReportConfirmationBottomSheetDismiss(val endOfFlow: Boolean, val uiEventAfterDismiss: SocialEvent? = null) : SocialEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnReportConfirmationBottomSheetDismiss) return false
            if (endOfFlow != other.endOfFlow) return false
            if (uiEventAfterDismiss != other.uiEventAfterDismiss) return false
            return true
        }

        override fun hashCode(): Int {
            var result = endOfFlow.hashCode()
            result = 31 * result + (uiEventAfterDismiss?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OnReportConfirmationBottomSheetDismiss(endOfFlow=$endOfFlow, uiEventAfterDismiss=$uiEventAfterDismiss)"
        }
    }

    /**
     * Equality and hashing defer entirely to ReportPlayerData, so two of these events match only
     * as far as that type's own equals says its contents match.
     */
    class OnReportPlayerConfirmedClick(val reportPlayerData: ReportPlayerData) : SocialEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnReportPlayerConfirmedClick) return false
            return reportPlayerData == other.reportPlayerData
        }

        override fun hashCode(): Int {
            return reportPlayerData.hashCode()
        }

        override fun toString(): String {
            return "OnReportPlayerConfirmedClick(reportPlayerData=$reportPlayerData)"
        }
    }

    /**
     * Pairs a player with one SocialAction, and both must match for two events to be equal.
     */
    class OnResetPlayerActionState(val playerId: String, val socialAction: SocialAction): SocialEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnResetPlayerActionState) return false
            if (playerId != other.playerId) return false
            // The action is compared by reference identity rather than equals, so two distinct
            // instances with equal contents count as different events.
            return socialAction === other.socialAction
        }

        override fun hashCode(): Int {
            var result = playerId.hashCode()
            // Hashing uses socialAction.hashCode(), which still keeps the contract, because
            // identical references always give the same hash.
            result = 31 * result + socialAction.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnResetPlayerActionState(playerId=$playerId, socialAction=$socialAction)"
        }
    }
    /**
     * byPassSuccessState defaults to false and is part of equality, so an unblock of the same
     * player with the flag on and one with it off are different events.
     */
    class OnUnblockPlayerClick(val playerId: String, val byPassSuccessState: Boolean = false) : SocialEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnUnblockPlayerClick) return false
            if (playerId != other.playerId) return false
            return byPassSuccessState == other.byPassSuccessState
        }

        override fun hashCode(): Int {
            // With playerId "a" and the flag false, the hash is 31 * "a".hashCode() + 1237, which
            // is 31 * 97 + 1237 = 4244.
            var result = playerId.hashCode()
            result = 31 * result + byPassSuccessState.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnUnblockPlayerClick(playerId=$playerId, byPassSuccessState=$byPassSuccessState)"
        }
    }

    /**
     * Keyed by playerId alone, with no flag, unlike the invite and unblock events.
     */
    class OnBlockPlayerConfirmedClick(val playerId: String) : SocialEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnBlockPlayerConfirmedClick) return false
            return playerId == other.playerId
        }

        override fun hashCode(): Int {
            return playerId.hashCode()
        }

        override fun toString(): String {
            return "OnBlockPlayerConfirmedClick(playerId=$playerId)"
        }
    }

    /**
     * Same two-property equality and hash scheme as OnUnblockPlayerClick; the flag defaults to
     * false.
     */
    class OnSendInviteClick(val playerId: String, val byPassSuccessState: Boolean = false) : SocialEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnSendInviteClick) return false
            if (playerId != other.playerId) return false
            return byPassSuccessState == other.byPassSuccessState
        }

        override fun hashCode(): Int {
            var result = playerId.hashCode()
            result = 31 * result + byPassSuccessState.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnSendInviteClick(playerId=$playerId, byPassSuccessState=$byPassSuccessState)"
        }
    }

    /**
     * Accepting an invite follows the same playerId-plus-flag scheme, and the is-check keeps it
     * distinct from a send or a decline for the same player.
     */
    class OnIncomingInviteAcceptClick(val playerId: String, val byPassSuccessState: Boolean = false) : SocialEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnIncomingInviteAcceptClick) return false
            if (playerId != other.playerId) return false
            return byPassSuccessState == other.byPassSuccessState
        }

        override fun hashCode(): Int {
            var result = playerId.hashCode()
            result = 31 * result + byPassSuccessState.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnIncomingInviteAcceptClick(playerId=$playerId, byPassSuccessState=$byPassSuccessState)"
        }
    }

    /**
     * Declining an invite mirrors accepting it, with both properties required to match.
     */
    class OnIncomingInviteDeclineClick(val playerId: String, val byPassSuccessState: Boolean = false) : SocialEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnIncomingInviteDeclineClick) return false
            if (playerId != other.playerId) return false
            return byPassSuccessState == other.byPassSuccessState
        }

        override fun hashCode(): Int {
            var result = playerId.hashCode()
            result = 31 * result + byPassSuccessState.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnIncomingInviteDeclineClick(playerId=$playerId, byPassSuccessState=$byPassSuccessState)"
        }
    }

    /**
     * Carries the full PlayerModel rather than an id, plus the AppView of the screen the drop-down
     * was opened from.
     */
    class OnDropDownBlockPlayerClick(val socialPlayer: PlayerModel, val parentView: AppView) : SocialEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnDropDownBlockPlayerClick) return false
            if (socialPlayer != other.socialPlayer) return false
            // The player is compared with equals, but the view is compared by reference identity.
            return parentView === other.parentView
        }

        override fun hashCode(): Int {
            var result = socialPlayer.hashCode()
            result = 31 * result + parentView.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnDropDownBlockPlayerClick(socialPlayer=$socialPlayer, parentView=$parentView)"
        }
    }

    /**
     * Same structure and mixed equality as OnDropDownBlockPlayerClick; only the type separates a
     * report request from a block request.
     */
    class OnDropDownReportPlayerClick(val socialPlayer: PlayerModel, val parentView: AppView) : SocialEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnDropDownReportPlayerClick) return false
            if (socialPlayer != other.socialPlayer) return false
            return parentView === other.parentView
        }

        override fun hashCode(): Int {
            var result = socialPlayer.hashCode()
            result = 31 * result + parentView.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnDropDownReportPlayerClick(socialPlayer=$socialPlayer, parentView=$parentView)"
        }
    }

    /**
     * Keyed by playerId alone, so repeated removal clicks for the same player compare equal and
     * hash alike.
     */
    class OnRemoveFriendClick(val playerId: String) : SocialEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnRemoveFriendClick) return false
            return playerId == other.playerId
        }

        override fun hashCode(): Int {
            return playerId.hashCode()
        }

        override fun toString(): String {
            return "OnRemoveFriendClick(playerId=$playerId)"
        }
    }
}
