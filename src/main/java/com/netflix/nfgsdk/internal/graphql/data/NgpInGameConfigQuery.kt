/*
 * Describes a GraphQL query that fetches in-game configuration overrides for optional key-value
 * context pairs. It follows the same flow as the other operations: serializeVariables writes
 * params, adapter() parses the reply into Data, and rootField() gives the selection tree.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.KeyValueInput
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

data class NgpInGameConfigQuery(
  val params: List<KeyValueInput?>?,
) : Query<NgpInGameConfigQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Both the list and its elements may be null, matching the nullable list type declared for
    // $params in OPERATION_DOCUMENT.
    com.netflix.nfgsdk.internal.graphql.data.adapter.ParamsOperationVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> =
      com.netflix.nfgsdk.internal.graphql.data.adapter.NgpInGameConfigResponseAdapter.DataAdapter.obj()

  /**
   * Unlike a plain selections property, the children here come from calling ngpInGameConfig() on
   * InGameConfigQuerySelections.
   */
  override fun rootField(): CompiledField {
    val rootSelections = com.netflix.nfgsdk.internal.graphql.data.selections.InGameConfigQuerySelections

    return CompiledField.Builder(
      name = "data",
      type = QueryType.type
    ).selections(
      selections = rootSelections.ngpInGameConfig()
    ).build()
  }

  data class Data(
    val ngpInGameConfig: NgpInGameConfig,
  ) : Query.Data

  /**
   * overriddenInGameConfig is kept untyped (Any?), so its structure must be interpreted by the
   * caller.
   */
  data class NgpInGameConfig(
    val overriddenInGameConfig: Any?,
  )

  companion object {
    const val OPERATION_ID: String = "b2104b6c-d4f7-479b-8d97-f58bf23522e1"

    /**
     * The Kotlin property `params` is sent as the customContext argument of ngpInGameConfig;
     * ${'$'} keeps $params a GraphQL variable.
     */
    val OPERATION_DOCUMENT: String
      get() = "query NgpInGameConfig(${'$'}params: [NGPInGameConfigCustomContextKeyValuePair]) { ngpInGameConfig(customContext: ${'$'}params) { overriddenInGameConfig } }"

    const val OPERATION_NAME: String = "NgpInGameConfig"
  }
}
