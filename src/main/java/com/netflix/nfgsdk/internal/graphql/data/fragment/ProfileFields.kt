package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class ProfileFields(
    val guid: String,
    val userId: String,
    val name: String?,
    val isAccountOwner: Boolean?,
    val isKids: Boolean?,
    val isPinLocked: Boolean?,
    val primaryLanguage: String?,
    val icon: Icon?,
    val publicIdentity: PublicIdentity?,
    val publicIdentityConfiguration: PublicIdentityConfiguration?,
    val ngpPlayer: NgpPlayer?,
) : Fragment.Data {
    /**
     * This toString prints the label ProfileFields instead of the generated data-class form. A
     * constructor field added later will not show up unless it is added here.
     */
    override fun toString(): String =
        "ProfileFields(guid=$guid, userId=$userId, name=$name, isAccountOwner=$isAccountOwner" +
            ", isKids=$isKids, isPinLocked=$isPinLocked, primaryLanguage=$primaryLanguage, icon=" +
            "$icon, publicIdentity=$publicIdentity, publicIdentityConfiguration=$publicIdentityConfiguration" +
            ", ngpPlayer=$ngpPlayer)"

    data class Handle(
        val fullHandle: String?,
    )

    /**
     * The length bounds and the pattern may each be null. Only isHandleRequired is always present.
     */
    data class OnUPIHandleConfiguration(
        val handleMinLength: Int?,
        val handleMaxLength: Int?,
        val handlePattern: String?,
        val isHandleRequired: Boolean,
    )

    data class OnFeatureConfigurationUnavailable(
        val reason: String?,
    )

    /**
     * __typename names the concrete type the server returned. Only the on-field that matches that
     * type is expected to be filled, and the other is null.
     */
    data class HandleConfiguration(
        val __typename: String,
        val onUPIHandleConfiguration: OnUPIHandleConfiguration?,
        val onFeatureConfigurationUnavailable: OnFeatureConfigurationUnavailable?,
    )

    data class Icon(
        val image: Image?,
    )

    data class PublicIdentity(
        val handle: Handle?,
    )

    data class Image(
        val url: String?,
    )

    data class OnUPIConfiguration(
        val handleConfiguration: HandleConfiguration?,
    )

    data class OnFeatureUnavailable(
        val reason: String?,
    )

    /**
     * This follows the same pattern as HandleConfiguration. Check __typename or the non-null
     * on-field before reading either branch.
     */
    data class PublicIdentityConfiguration(
        val __typename: String,
        val onUPIConfiguration: OnUPIConfiguration?,
        val onFeatureUnavailable: OnFeatureUnavailable?,
    )

    data class NgpPlayer(
        val preferredLanguageForGame: String,
        val defaultLanguageForGame: String,
    )
}
