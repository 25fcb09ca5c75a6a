/*
 * Describes a GraphQL query with no variables that fetches the current game's notification
 * configuration, whose Firebase config comes back either as client and project details or as a
 * not-found error message. An Apollo client sends the operation using id, document and name. It
 * uses rootField for the selection tree and adapter to read the JSON response into the nested Data
 * classes below. Because the query holds no state, any two instances are equal and share one hash
 * code.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NotificationsConfigurationQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.FirebaseConfigSelections as NotificationsConfigurationQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

class NotificationsConfigurationQuery(
) : Query<NotificationsConfigurationQuery.Data> {
  override fun id(): String = "01ae012f-c67c-4933-af8c-f6bd097ef0a3"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "NotificationsConfiguration"

  /**
   * Parsing starts at the response adapter's NgpConfigAdapter; obj() wraps it so that it reads a
   * whole JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = NotificationsConfigurationQuery_ResponseAdapter.NgpConfigAdapter.obj()

  /**
   * The root field is named "data" on the Query type, and its children come from the aliased
   * selections import, which must match the fields that the adapter reads.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
      .selections(NotificationsConfigurationQuerySelections.getSelections())
      .build()

  // This operation has no variables to write.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaults: Boolean) {
  }

  /**
   * With no properties, equality rests only on the runtime class, so an instance of a subclass is
   * never equal to a plain instance.
   */
  override fun equals(other: Any?): Boolean = other != null && this::class == other::class

  override fun hashCode(): Int = this::class.hashCode()

  companion object {
    val OPERATION_DOCUMENT: String
      get() = "query NotificationsConfiguration { ngpCurrentGameNotificationsConfiguration { firebaseConfig { __typename ... on NGPMessaging_FirebaseConfig { clientInfo { currentApiKey mobileSdkAppId androidPackageName } projectInfo { projectId projectNumber } } ... on NGPMessaging_FirebaseConfigNotFoundError { message } } } }"
  }

  data class Data(
    val ngpCurrentGameNotificationsConfiguration: NgpCurrentGameNotificationsConfiguration?,
  ) : Query.Data

  data class NgpCurrentGameNotificationsConfiguration(
    val firebaseConfig: FirebaseConfig?,
  )

  /**
   * __typename names the concrete type that the server returned. The document selects clientInfo
   * and projectInfo only on NGPMessaging_FirebaseConfig and message only on the not-found error,
   * so callers should check the on* field that matches __typename rather than assume one is set.
   */
  data class FirebaseConfig(
    val __typename: String,
    val onNGPMessaging_FirebaseConfig: OnNGPMessaging_FirebaseConfig?,
    val onNGPMessaging_FirebaseConfigNotFoundError: OnNGPMessaging_FirebaseConfigNotFoundError?,
  )

  data class OnNGPMessaging_FirebaseConfig(
    val clientInfo: ClientInfo,
    val projectInfo: ProjectInfo,
  )

  data class OnNGPMessaging_FirebaseConfigNotFoundError(
    val message: String,
  )

  data class ClientInfo(
    val currentApiKey: String,
    val mobileSdkAppId: String,
    val androidPackageName: String,
  )

  data class ProjectInfo(
    val projectId: String,
    val projectNumber: String,
  )
}
