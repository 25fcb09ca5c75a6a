/*
 * Describes the privacy settings query response as a plain chain of compiled fields, with no
 * fragments and no arguments. The chain runs ngpCurrentPlayer, then privacySettings, then
 * settings, then each setting's id and scope. Nullability differs by level: the player may be
 * null, its privacySettings may not, and the settings list and its elements may be null. Each
 * setting always declares a non-null id and scope.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.NGPCurrentPlayerType as Player
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_Setting as PrivacySetting
import com.netflix.nfgsdk.internal.graphql.data.type.SettingScope as PrivacySettingScope
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacySettings as PrivacySettings

/** Compiled selection set of the ngpCurrentPlayer query field with its privacy settings. */
object NpgPrivacySettingQuerySelections {
    /**
     * These are the leaf fields of a single setting. Both are non-null: an ID and a SettingScope
     * value. Neither selects any nested fields.
     */
    private val idScopeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.Companion.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "scope",
            type = PrivacySettingScope.Companion.type.notNull()
        ).build()
    )

    /**
     * list() without notNull gives [NGPPlayerPrivacy_Setting], so both the list itself and any
     * element in it may be null.
     */
    private val settingsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "settings",
            type = PrivacySetting.Companion.type.list()
        ).selections(selections = idScopeFields).build()
    )

    /**
     * privacySettings is non-null on the player type, but it is only reached when ngpCurrentPlayer
     * itself is present.
     */
    private val privacySettingsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "privacySettings",
            type = PrivacySettings.Companion.type.notNull()
        ).selections(selections = settingsFields).build()
    )

    /**
     * The root field is nullable, so a response without a current player carries no privacy data
     * below it.
     */
    private val currentPlayerFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpCurrentPlayer",
            type = Player.Companion.type
        ).selections(selections = privacySettingsFields).build()
    )

    /**
     * Returns the root list, with the single ngpCurrentPlayer field.
     */
    @JvmStatic
    fun selections(): List<CompiledSelection> = currentPlayerFields
}
