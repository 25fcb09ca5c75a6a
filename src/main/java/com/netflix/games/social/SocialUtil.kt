package com.netflix.games.social

import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.models.PresenceIndicator
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields as SocialEvidenceFragment
import com.netflix.nfgsdk.internal.graphql.data.type.BlockStatus
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocial_EvidenceType as FriendshipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_FriendshipStatus as FriendshipTransactionStatus
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatus as PrimaryProfileAvatarStatus
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Shared helpers for the social screens and requests; the screens' entry points and feature
 * config are in [SocialScreens].
 */
object SocialUtil {
    /**
     * A single formatter is copied for every call. The pattern needs exactly three fraction digits
     * and a literal 'Z', as in "2024-01-02T03:04:05.678Z".
     */
    private val rfc3339Format =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)

    fun convertRfc3339ToUnixTime(rfc3339: String): Long {
        // The pattern treats 'Z' as plain text, so the UTC zone must be set here. Without it the
        // time would be read in the device's zone. This changes only a copy of the shared formatter.
        val dateFormat = (rfc3339Format.clone() as SimpleDateFormat).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        // Any parse failure returns the fixed fallback instead of throwing. That includes a
        // missing milliseconds part or a numeric offset.
        return try {
            dateFormat.parse(rfc3339).time
        } catch (e: Exception) {
            Log.d("nf_friendsUtil", "convertRfc3339ToUnixTime exception $rfc3339", e)
            // fixed fallback value when the timestamp can't be parsed
            1689231600L * 1000L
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

    /* The social requests read these mappings under the names below (as SocialMapper, SocialDataMapper). */
    @JvmName("presenceStatusOf")
    fun toPresenceStatus(status: PrimaryProfileAvatarStatus?): PresenceStatus = status.toPresenceStatus()

    fun toRelationship(evidence: List<FriendshipStatus>, friendship: FriendshipTransactionStatus, block: BlockStatus) =
        evidence.toSocialRelationship(friendship, block)

    @JvmName("socialRelationshipOf")
    fun toSocialRelationship(evidence: List<FriendshipStatus>, friendship: FriendshipTransactionStatus, block: BlockStatus) =
        evidence.toSocialRelationship(friendship, block)

    fun parseTimestamp(rfc3339: String): Long = convertRfc3339ToUnixTime(rfc3339)

    fun lastSeenAt(status: PresenceStatus, lastSeenRfc3339: String?): Long? = status.lastSeenMillis(lastSeenRfc3339)

    fun presenceTimestamp(status: PresenceStatus, lastSeenRfc3339: String?): Long? = status.lastSeenMillis(lastSeenRfc3339)

    fun toEvidence(fields: SocialEvidenceFragment): List<SocialEvidence> = fields.toSocialEvidence()

    @JvmName("socialEvidenceOf")
    fun toSocialEvidence(fields: SocialEvidenceFragment): List<SocialEvidence> = fields.toSocialEvidence()

    fun toSocialEvidences(fields: SocialEvidenceFragment): List<SocialEvidence> = fields.toSocialEvidence()
}

typealias SocialMapper = SocialUtil
typealias SocialDataMapper = SocialUtil

/** The evidence list of the fragment, under the name the helpers read. */
private val SocialEvidenceFragment.evidence get() = socialEvidence

/** The kind of one piece of evidence, under the name the helpers read. */
private val SocialEvidenceFragment.SocialEvidence.status get() = type
