/*
 * Defines a GraphQL mutation that sends one required privacy-setting input and reads back a result
 * that takes one of two concrete types. serializeVariables passes this instance to
 * NpgPrivacySettingUpdateMutation_VariablesAdapter, and adapter() wraps
 * PrivacySettingAdapters.UpdatePrivacySetting to build Data from the response. The result's
 * __typename tells a success carrying the setting string from an error carrying an optional
 * description. Equality and hashing use input only.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.PrivacySettingAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.NpgPrivacySettingUpdateMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.UpdatePrivacySettingSelections
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_UpdatePrivacySettingInput
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

/**
 * input is non-null, which matches the ! on the document's variable type.
 */
class NpgPrivacySettingUpdateMutation(
    public val input: NGPPlayerPrivacy_UpdatePrivacySettingInput,
) : Mutation<NpgPrivacySettingUpdateMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    NpgPrivacySettingUpdateMutation_VariablesAdapter.write(writer, this, customScalarAdapters)
  }

  /**
   * obj() makes the adapter read the nested data object of the response into Data.
   */
  override fun adapter(): Adapter<Data> = PrivacySettingAdapters.UpdatePrivacySetting.obj()

  /**
   * The root field is typed as the mutation root, and its children come from
   * UpdatePrivacySettingSelections.selections, giving the cache the same shape as the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      "data",
      MutationType.type
  ).selections(
      UpdatePrivacySettingSelections.selections).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NpgPrivacySettingUpdateMutation) return false
    if (input != other.input) return false

    return true
  }

  /**
   * The hash is input's own hash, which agrees with equals comparing only input.
   */
  override fun hashCode(): Int {
    var result = input.hashCode()
    return result
  }

  override fun toString(): String = "NpgPrivacySettingUpdateMutation(input=$input)"

  /**
   * The field is non-null here, unlike the nullable root field of the signup mutation, so a parsed
   * Data always carries a result object.
   */
  data class Data(
    val ngpPlayerPrivacy_updatePrivacySetting: NgpPlayerPrivacy_updatePrivacySetting,
  ) : Mutation.Data

  /**
   * The document selects setting only on the success type and description only on the error type,
   * so each member is nullable, and a caller checks which one is present next to __typename.
   */
  data class NgpPlayerPrivacy_updatePrivacySetting(
    public val __typename: String,
    public val onNGPPlayerPrivacy_UpdatePrivacySettingSuccess:
        OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess?,
    public val onNGPPlayerPrivacy_UpdatePrivacySettingError:
        OnNGPPlayerPrivacy_UpdatePrivacySettingError?,
  )

  data class OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess(
    public val setting: String,
  )

  /**
   * description can be null even when the error branch matched, so callers need a fallback
   * message.
   */
  data class OnNGPPlayerPrivacy_UpdatePrivacySettingError(
    public val description: String?,
  )

  companion object {
    /**
     * The backslash keeps $input out of Kotlin string interpolation, so the text sent still refers
     * to the GraphQL variable.
     */
    public fun getDocument(): String =
        "mutation NpgPrivacySettingUpdate(\$input: NGPPlayerPrivacy_UpdatePrivacySettingInput!) { ngpPlayerPrivacy_updatePrivacySetting(input: \$input) { __typename ... on NGPPlayerPrivacy_UpdatePrivacySettingSuccess { setting } ... on NGPPlayerPrivacy_UpdatePrivacySettingError { description } } }"

    public val OPERATION_DOCUMENT: String = NpgPrivacySettingUpdateMutation.getDocument()

    public const val OPERATION_ID: String = "970e4834-9b0b-4131-a05b-7e901e09ba57"

    public const val OPERATION_NAME: String = "NpgPrivacySettingUpdate"
  }
}
