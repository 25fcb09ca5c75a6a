package com.netflix.games.social

import android.content.Context
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialUiExperience
import com.netflix.games.social.ui.core.SocialFeatureConfig
import com.netflix.games.social.ui.models.PresenceIndicator
import com.netflix.games.social.ui.webview.SocialWebViewRouter
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields as SocialEvidenceFragment
import com.netflix.nfgsdk.internal.graphql.data.type.BlockStatus
import com.netflix.nfgsdk.internal.graphql.data.type.StringRequest as FriendshipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.RetryPolicy as FriendshipTransactionStatus
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatus as PrimaryProfileAvatarStatus
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Shared helpers for the social screens. Feature config is read once from GameFeaturesAgent and
 * then kept for later calls.
 */
object SocialUtil {
    /**
     * Stays null until isFeatureEnabled or isWebViewExperience finds the agent. If the agent is
     * unavailable nothing is stored, so the next call tries again.
     */
    private var featureConfig: SocialFeatureConfig? = null

    /**
     * A single formatter is shared by every call. The pattern needs exactly three fraction digits
     * and a literal 'Z', as in "2024-01-02T03:04:05.678Z".
     */
    private val rfc3339Format =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)

    /**
     * Returns default flags until the config has been loaded. This call never loads it itself.
     */
    fun featureFlags(): SocialFeatureFlags = featureConfig?.featureFlags ?: SocialFeatureFlags()

    fun openFindFriends(context: Context) {
        if (isWebViewExperience()) {
            SocialWebViewRouter.resolveDeepLinkToFindFriends(context)
        } else {
            FriendsActivity.launch(context)
        }
    }

    /**
     * presenceClicked only reaches the native player card. The web view route ignores it.
     */
    fun openPlayerCard(context: Context, ucid: String, presenceClicked: Boolean = false) {
        if (isWebViewExperience()) {
            SocialWebViewRouter.resolveDeepLinkToPlayerCard(context, ucid)
        } else {
            PlayerCardActivity.launch(
                context, ucid, AppView.gameSocialInGamePlayerCard,
                PlayerCardActivity.Destination.SOCIAL_PLAYER, presenceClicked
            )
        }
    }

    fun blockConfirmation(context: Context, ucid: String) {
        if (isWebViewExperience()) {
            SocialWebViewRouter.resolveDeepLinkToBlockUser(context, ucid)
        } else {
            PlayerCardActivity.launch(
                context, ucid, AppView.gameSocialInGamePlayerCard,
                PlayerCardActivity.Destination.BLOCK_CONFIRMATION, true
            )
        }
    }

    fun reportConfirmation(context: Context, ucid: String) {
        if (isWebViewExperience()) {
            SocialWebViewRouter.resolveDeepLinkToReportUser(context, ucid)
        } else {
            PlayerCardActivity.launch(
                context, ucid, AppView.gameSocialInGamePlayerCard,
                PlayerCardActivity.Destination.REPORT_CONFIRMATION, true
            )
        }
    }

    fun convertRfc3339ToUnixTime(rfc3339: String): Long {
        // The pattern treats 'Z' as plain text, so the UTC zone must be set here. Without it the
        // time would be read in the device's zone. This changes the shared formatter.
        val dateFormat = rfc3339Format.apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        // Any parse failure returns the fixed fallback instead of throwing. That includes a
        // missing milliseconds part or a numeric offset.
        return try {
            dateFormat.parse(rfc3339).time
        } catch (e: Exception) {
            Log.d("nf_friendsUtil", "convertRfc3339ToUnixTime exception $rfc3339", e)
            // fixed fallback value when the timestamp can't be parsed
            1689231600L
        }
    }

    /**
     * Null and every status other than ONLINE count as OFFLINE.
     */
    fun PrimaryProfileAvatarStatus?.toPresenceStatus(): PresenceStatus = when (this) {
        PrimaryProfileAvatarStatus.ONLINE -> PresenceStatus.ONLINE
        else -> PresenceStatus.OFFLINE
    }

    fun PresenceStatus.toPresenceIndicator(): PresenceIndicator = when (this) {
        PresenceStatus.ONLINE -> PresenceIndicator.Available
        PresenceStatus.OFFLINE -> PresenceIndicator.Away
        else -> PresenceIndicator.NA
    }

    /**
     * Null unless the status is ONLINE and a timestamp is present.
     */
    fun PresenceStatus.lastSeenMillis(lastSeenRfc3339: String?): Long? =
        lastSeenRfc3339
            ?.takeIf { this == PresenceStatus.ONLINE }
            ?.let { convertRfc3339ToUnixTime(it) }

    /**
     * Checks run in order. A block beats any friendship state, and the status list is only read
     * when the transaction status is NONE.
     */
    fun List<FriendshipStatus>.toSocialRelationship(
        profileRelationshipStatus: FriendshipTransactionStatus,
        gamesRelationshipStatus: BlockStatus
    ): SocialRelationship = when {
        gamesRelationshipStatus == BlockStatus.BLOCKED -> SocialRelationship.BLOCKED
        profileRelationshipStatus == FriendshipTransactionStatus.FRIENDS -> SocialRelationship.CONNECTED
        profileRelationshipStatus == FriendshipTransactionStatus.RECEIVED_FRIEND_INVITE -> SocialRelationship.INCOMING_INVITE
        profileRelationshipStatus == FriendshipTransactionStatus.SENT_FRIEND_INVITE -> SocialRelationship.OUTGOING_INVITE
        profileRelationshipStatus == FriendshipTransactionStatus.NONE -> {
            when {
                this.contains(FriendshipStatus.SAME_ACCOUNT) -> SocialRelationship.SUGGESTED
                else -> SocialRelationship.NONE
            }
        }

        profileRelationshipStatus == FriendshipTransactionStatus.UNKNOWN__ -> SocialRelationship.NONE
        else -> SocialRelationship.NONE
    }

    fun SocialEvidenceFragment.toSocialEvidence(): List<SocialEvidence> =
        evidence
            .mapNotNull { item ->
                when (item.status) {
                    FriendshipStatus.SAME_ACCOUNT -> SocialEvidence.SAME_ACCOUNT
                    FriendshipStatus.UNKNOWN__ -> null
                }
            }
            .filter { it != SocialEvidence.NONE }

    fun logPlayerEntries(
        entries: List<SocialPlayerEntry>?,
        currentProfile: String,
        source: String?
    ) {
        // Null or empty lists log nothing, not even the header.
        if (!entries.isNullOrEmpty()) {
            Log.d("nf_socialUtil", "--------------------------------------------------")
            Log.d(
                "nf_socialUtil",
                "CurrentProfile: $currentProfile, entries.size = ${entries.size}, source = $source"
            )
            for (entry in entries) {
                with(entry) {
                    Log.d(
                        "nf_socialUtil",
                        "$ucid : $handle - $relationship, $notificationState" +
                                " <--  $profileUcid "
                    )
                }
            }
        }
    }

    /**
     * Returns false when the platform, registry or agent is absent. The cast throws if that name
     * is registered to a different type.
     */
    fun isFeatureEnabled(): Boolean {
        val snapshot = featureConfig?.socialEnabled
        if (snapshot != null) return snapshot
        return NetflixPlatformProvider.getNetflixPlatformProperty()
            ?.agentRegistry()
            ?.getAgent("GameFeaturesAgent")
            ?.let {
                // This shared cache also serves isWebViewExperience, so whichever method runs
                // first loads it for both.
                featureConfig = (it as GameFeaturesAgent).socialFeatureConfig
                val result = featureConfig?.socialEnabled ?: false
                Log.d("nf_socialUtil", "isFeatureEnabled $result")
                result
            } ?: false
    }

    /**
     * Returns false when the config is unavailable, so callers fall back to the native activities.
     */
    fun isWebViewExperience(): Boolean {
        val snapshot = featureConfig?.uiExperience
        if (snapshot != null) {
            Log.d("nf_socialUtil", "socialUiExperience $snapshot")
            return SocialUiExperience.WEBVIEW == snapshot
        }
        return NetflixPlatformProvider.getNetflixPlatformProperty()
            ?.agentRegistry()
            ?.getAgent("GameFeaturesAgent")
            ?.let {
                featureConfig = (it as GameFeaturesAgent).socialFeatureConfig
                val experience = featureConfig?.uiExperience
                Log.d("nf_socialUtil", "socialUiExperience $experience")
                val result = SocialUiExperience.WEBVIEW == experience
                result
            } ?: false
    }
}
