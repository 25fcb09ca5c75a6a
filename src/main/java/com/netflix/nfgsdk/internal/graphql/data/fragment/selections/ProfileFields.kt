package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIcon
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandle
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.UPIConfigurationOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleConfigurationOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.Image
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.NgpPlayer
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

// Compiled GraphQL selections for the profile fragment; nested lists are built before the lists that use them
object ProfileFields {
    @JvmStatic
    fun selections(): List<CompiledSelection> = profileSelections

    private val urlSelections = listOf(CompiledField.Builder(name = "url", type = GraphQLString.type).build())

    /**
     * The size argument takes the variable profileIconSize, so any operation spreading this
     * fragment has to declare that variable.
     */
    private val iconSelections = listOf(CompiledField.Builder(name = "image", type = Image.type).arguments(listOf(CompiledArgument.Builder(ProfileIcon.sizeArgument).value(CompiledVariable("profileIconSize")).build())).selections(urlSelections).build())

    private val fullHandleSelections = listOf(CompiledField.Builder(name = "fullHandle", type = GraphQLString.type).build())

    private val publicIdentitySelections = listOf(CompiledField.Builder(name = "handle", type = UPIHandle.type).selections(fullHandleSelections).build())

    /**
     * Only isHandleRequired is non-null; the two length limits and the pattern may come back null.
     */
    private val handleConstraintSelections = listOf(CompiledField.Builder(name = "handleMinLength", type = GraphQLInt.type).build(), CompiledField.Builder(name = "handleMaxLength", type = GraphQLInt.type).build(), CompiledField.Builder(name = "handlePattern", type = GraphQLString.type).build(), CompiledField.Builder(name = "isHandleRequired", type = GraphQLBoolean.type.notNull()).build())

    private val featureConfigUnavailableSelections = listOf(CompiledField.Builder(name = "reason", type = GraphQLString.type).build())

    /**
     * The non-null __typename picks which inline fragment applies; a result matching neither type
     * carries only __typename.
     */
    private val handleConfigurationUnionSelections = listOf(CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(), CompiledFragment.Builder(typeCondition = "UPIHandleConfiguration", possibleTypes = listOf("UPIHandleConfiguration")).selections(handleConstraintSelections).build(), CompiledFragment.Builder(typeCondition = "FeatureConfigurationUnavailable", possibleTypes = listOf("FeatureConfigurationUnavailable")).selections(featureConfigUnavailableSelections).build())

    /**
     * Requested only when publicIdentityConfiguration resolves to UPIConfiguration.
     */
    private val handleConfigurationSelections = listOf(CompiledField.Builder(name = "handleConfiguration", type = UPIHandleConfigurationOutcome.type).selections(handleConfigurationUnionSelections).build())

    /**
     * Same shape as featureConfigUnavailableSelections but used under the FeatureUnavailable type
     * condition.
     */
    private val featureUnavailableSelections = listOf(CompiledField.Builder(name = "reason", type = GraphQLString.type).build())

    /**
     * Same pattern as handleConfigurationUnionSelections: __typename selects between
     * UPIConfiguration and FeatureUnavailable.
     */
    private val publicIdentityConfigSelections = listOf(CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(), CompiledFragment.Builder(typeCondition = "UPIConfiguration", possibleTypes = listOf("UPIConfiguration")).selections(handleConfigurationSelections).build(), CompiledFragment.Builder(typeCondition = "FeatureUnavailable", possibleTypes = listOf("FeatureUnavailable")).selections(featureUnavailableSelections).build())

    /**
     * Both language fields are non-null, though ngpPlayer itself is nullable and may be absent.
     */
    private val languageSelections = listOf(CompiledField.Builder(name = "preferredLanguageForGame", type = GraphQLString.type.notNull()).build(), CompiledField.Builder(name = "defaultLanguageForGame", type = GraphQLString.type.notNull()).build())

    /**
     * Kotlin initializes these vals top to bottom, so this list must stay last. guid and userId
     * are the only non-null fields here.
     */
    private val profileSelections = listOf(CompiledField.Builder(name = "guid", type = GraphQLID.type.notNull()).build(), CompiledField.Builder(name = "userId", type = GraphQLID.type.notNull()).build(), CompiledField.Builder(name = "name", type = GraphQLString.type).build(), CompiledField.Builder(name = "isAccountOwner", type = GraphQLBoolean.type).build(), CompiledField.Builder(name = "isKids", type = GraphQLBoolean.type).build(), CompiledField.Builder(name = "isPinLocked", type = GraphQLBoolean.type).build(), CompiledField.Builder(name = "primaryLanguage", type = GraphQLString.type).build(), CompiledField.Builder(name = "icon", type = ProfileIcon.type).selections(iconSelections).build(), CompiledField.Builder(name = "publicIdentity", type = ErrorType.type).selections(publicIdentitySelections).build(), CompiledField.Builder(name = "publicIdentityConfiguration", type = UPIConfigurationOutcome.type).selections(publicIdentityConfigSelections).build(), CompiledField.Builder(name = "ngpPlayer", type = NgpPlayer.type).selections(languageSelections).build())
}
