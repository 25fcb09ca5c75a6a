/*
 * Sends a player's chosen language to the server as an Apollo GraphQL mutation and reads back a
 * typed outcome. PreferredLanguageWriter serializes the single required variable, DOCUMENT
 * supplies the mutation text, and the response adapter maps the reply into Data. The result field
 * can resolve to one of three types. Which branch object is filled depends on __typename, so
 * callers tell success from failure by checking which property is non-null.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

/**
 * preferredLanguage maps to the non-null String! variable, so the request cannot omit it.
 */
data class SavePreferredLanguageMutation(
    public val preferredLanguage: String
) : Mutation<SavePreferredLanguageMutation.Data> {
  public override fun id(): String = "7f71dfb0-3b48-4004-ad04-9f71c1e198d8"

  public override fun document(): String = DOCUMENT

  public override fun name(): String = "SavePreferredLanguage"

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ): Unit = com.netflix.nfgsdk.internal.graphql.data.adapter.PreferredLanguageWriter.write(writer, this,
      customScalarAdapters)

  public override fun adapter(): Adapter<Data> =
      com.netflix.nfgsdk.internal.graphql.data.adapter.PreferredLanguageAdapters.SavePreferredLanguage.obj()

  /**
   * Pairs a root "data" field of MutationType with the savePreferredLanguage selections, matching
   * the single field requested in DOCUMENT.
   */
  public override
      fun rootField(): CompiledField {
    val builder =
        CompiledField.Builder("data", MutationType.type)
    return builder.selections(com.netflix.nfgsdk.internal.graphql.data.selections.SavePreferredLanguageSelections.savePreferredLanguage)
        .build()
  }

  public companion object {
    /**
     * The document uses no fragments. Each inline branch asks for its own fields: the stored
     * language on success, and a description for either error type.
     */
    public val DOCUMENT: String
      get() =
        "mutation SavePreferredLanguage(\$preferredLanguage: String!) { ngpPlayer_savePreferredLanguage(preferredLanguage: \$preferredLanguage) { __typename ... on NGPPlayer_SavePreferredLanguageSuccess { preferredLanguageForGame } ... on NGPPlayer_PreferredLanguageInvalidError { description } ... on NGPPlayer_SavePreferredLanguageError { description } } }"
  }

  public data class Data(
    public val ngpPlayer_savePreferredLanguage: NgpPlayer_savePreferredLanguage?
  ) : Mutation.Data

  /**
   * At most one of the three branch properties is non-null, the one whose type matches __typename;
   * a result of any other type leaves all three null.
   */
  public data class NgpPlayer_savePreferredLanguage(
    public val __typename: String,
    public val onNGPPlayer_SavePreferredLanguageSuccess:
        OnNGPPlayer_SavePreferredLanguageSuccess?,
    public val onNGPPlayer_PreferredLanguageInvalidError:
        OnNGPPlayer_PreferredLanguageInvalidError?,
    public val onNGPPlayer_SavePreferredLanguageError: OnNGPPlayer_SavePreferredLanguageError?
  )

  /**
   * Success always carries a non-null preferredLanguageForGame, whereas the description in either
   * error branch may be null.
   */
  public data class OnNGPPlayer_SavePreferredLanguageSuccess(
    public val preferredLanguageForGame: String
  )

  public data class OnNGPPlayer_PreferredLanguageInvalidError(
    public val description: String?
  )

  public data class OnNGPPlayer_SavePreferredLanguageError(
    public val description: String?
  )
}
