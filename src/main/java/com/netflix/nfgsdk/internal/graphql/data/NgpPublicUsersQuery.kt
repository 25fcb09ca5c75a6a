/*
 * Describes a GraphQL query, run through Apollo, that looks up public profiles for a list of user
 * IDs, along with the typed result classes it decodes into. A query instance holds only userIds.
 * serializeVariables passes them to the variables adapter, adapter() supplies the response adapter
 * that builds Data, and rootField() gives Apollo the selection tree to walk over the response.
 * Each result entry is an NgpPublicUser that carries its __typename and one nullable field for
 * each inline fragment in DOCUMENT. All result classes compare, hash and print by their field
 * values.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.PublicUserAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPublicUsersQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.PublicUsersSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

/**
 * Resolves public profiles for a list of NGP user IDs.
 */
class NgpPublicUsersQuery(
  val userIds: List<String>,
) : Query<NgpPublicUsersQuery.Data> {
  companion object {
    /**
     * Returned by id(); Apollo can send this identifier in place of the full document text when
     * persisted queries are in use.
     */
    const val OPERATION_ID: String = "1a8972f5-a1ec-4e2d-88af-59db6b091c75"

    /**
     * The dollar signs are escaped so Kotlin does not treat $userIds as string interpolation. The
     * variable type [ID!]! means the list and every element must be non-null, which matches the
     * List<String> type of userIds.
     */
    val DOCUMENT: String
      get() = "query NgpPublicUsers(\$userIds: [ID!]!) { ngpPublicUsers(userIds: \$userIds) { __typename ... on NGPPublicUser { id publicIdentity { __typename handle { fullHandle } } } ... on NGPPublicUserNotFoundError { __typename userId localizedDescription { value } } ... on NGPPublicUserLookupError { __typename userId localizedDescription { value } } } }"

    /**
     * Returned by name(); it has to match the operation name written in DOCUMENT.
     */
    const val OPERATION_NAME: String = "NgpPublicUsers"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // with(...) brings the adapter's writeUserIds extension into scope, and
    // this@NgpPublicUsersQuery names the query rather than the adapter object. withDefaultValues
    // is not used, because the only variable has no default.
    with(NgpPublicUsersQuery_VariablesAdapter) { writer.writeUserIds(this@NgpPublicUsersQuery, customScalarAdapters) }
  }

  /**
   * obj() wraps the field adapter so that it reads and writes the surrounding JSON object of the
   * response's data.
   */
  override fun adapter(): Adapter<Data> = PublicUserAdapters.PublicUsersResponseAdapter.obj()

  override fun rootField(): CompiledField {
    // The root field is named "data" and typed as the Query root, which mirrors the top level of a
    // GraphQL response.
    return CompiledField.Builder(
      name = "data",
      type = QueryType.type,
    ).selections(PublicUsersSelections.selections).build()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Equality depends only on userIds, and List equality is ordered, so listOf("a", "b") and
    // listOf("b", "a") give unequal queries.
    return other is NgpPublicUsersQuery && userIds == other.userIds
  }

  override fun hashCode(): Int = userIds.hashCode()

  override fun toString(): String = "NgpPublicUsersQuery(userIds=$userIds)"

  /**
   * @param ngpPublicUsers Resolves public profiles for a list of NGP user IDs.
   */
  class Data(
    val ngpPublicUsers: List<NgpPublicUser>?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is Data && ngpPublicUsers == other.ngpPublicUsers
    }

    /**
     * ngpPublicUsers is nullable, so Kotlin's Any?.hashCode() applies here and returns 0 when the
     * list is null.
     */
    override fun hashCode(): Int = ngpPublicUsers.hashCode()

    override fun toString(): String = "Data(ngpPublicUsers=$ngpPublicUsers)"

    companion object {
      const val SIZE: Int = 8
    }
  }

  /**
   * __typename is always present, while each on... field is filled only when the response entry
   * matches that fragment's type condition.
   */
  class NgpPublicUser(
    val __typename: String,
    val onNGPPublicUser: OnNGPPublicUser?,
    val onNGPPublicUserNotFoundError: OnNGPPublicUserNotFoundError?,
    val onNGPPublicUserLookupError: OnNGPPublicUserLookupError?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is NgpPublicUser &&
          __typename == other.__typename &&
          onNGPPublicUser == other.onNGPPublicUser &&
          onNGPPublicUserNotFoundError == other.onNGPPublicUserNotFoundError &&
          onNGPPublicUserLookupError == other.onNGPPublicUserLookupError
    }

    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      // Uses the usual 31-multiplier chain, and a null fragment adds 0, so an entry with only
      // __typename set hashes to __typename.hashCode() * 27 (31 cubed is 29791, which overflows
      // nothing here, but larger values wrap silently in Int arithmetic).
      __result = 31 * __result + (onNGPPublicUser?.hashCode() ?: 0)
      __result = 31 * __result + (onNGPPublicUserNotFoundError?.hashCode() ?: 0)
      __result = 31 * __result + (onNGPPublicUserLookupError?.hashCode() ?: 0)
      return __result
    }

    override fun toString(): String =
        "NgpPublicUser(__typename=$__typename, onNGPPublicUser=$onNGPPublicUser, onNGPPublicUserNotFoundError=$onNGPPublicUserNotFoundError, onNGPPublicUserLookupError=$onNGPPublicUserLookupError)"
  }

  class OnNGPPublicUser(
    val id: String,
    val publicIdentity: PublicIdentity?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is OnNGPPublicUser &&
          id == other.id &&
          publicIdentity == other.publicIdentity
    }

    /**
     * Built the same way as the other hashCode methods: 31 * id.hashCode(), plus publicIdentity's
     * hash or 0 when it is null.
     */
    override fun hashCode(): Int = 31 * id.hashCode() + (publicIdentity?.hashCode() ?: 0)

    override fun toString(): String = "OnNGPPublicUser(id=$id, publicIdentity=$publicIdentity)"
  }

  class PublicIdentity(
    val __typename: String,
    val handle: Handle?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is PublicIdentity &&
          __typename == other.__typename &&
          handle == other.handle
    }

    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + (handle?.hashCode() ?: 0)
      return __result
    }

    override fun toString(): String = "PublicIdentity(__typename=$__typename, handle=$handle)"
  }

  /**
   * Both layers are nullable: a found user may have no publicIdentity, no handle, or a handle
   * whose fullHandle is null, so callers have to check each step.
   */
  class Handle(
    val fullHandle: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is Handle && fullHandle == other.fullHandle
    }

    override fun hashCode(): Int = fullHandle?.hashCode() ?: 0

    override fun toString(): String = "Handle(fullHandle=$fullHandle)"
  }

  /**
   * userId is non-null here, which lets a caller match the error to the requested ID it belongs
   * to.
   */
  class OnNGPPublicUserNotFoundError(
    val __typename: String,
    val userId: String,
    val localizedDescription: LocalizedDescription?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is OnNGPPublicUserNotFoundError &&
          __typename == other.__typename &&
          userId == other.userId &&
          localizedDescription == other.localizedDescription
    }

    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + userId.hashCode()
      __result = 31 * __result + (localizedDescription?.hashCode() ?: 0)
      return __result
    }

    override fun toString(): String =
        "OnNGPPublicUserNotFoundError(__typename=$__typename, userId=$userId, localizedDescription=$localizedDescription)"
  }

  class LocalizedDescription(
    val value: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is LocalizedDescription && value == other.value
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "LocalizedDescription(value=$value)"
  }

  /**
   * Has the same shape as the not-found case but is a separate type, so a when on the fragment
   * fields can tell the two errors apart.
   */
  class OnNGPPublicUserLookupError(
    val __typename: String,
    val userId: String,
    val localizedDescription: LocalizedDescription1?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is OnNGPPublicUserLookupError &&
          __typename == other.__typename &&
          userId == other.userId &&
          localizedDescription == other.localizedDescription
    }

    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + userId.hashCode()
      __result = 31 * __result + (localizedDescription?.hashCode() ?: 0)
      return __result
    }

    override fun toString(): String =
        "OnNGPPublicUserLookupError(__typename=$__typename, userId=$userId, localizedDescription=$localizedDescription)"
  }

  class LocalizedDescription1(
    val value: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // The is-check means that a LocalizedDescription and a LocalizedDescription1 holding the
      // same value never compare equal.
      return other is LocalizedDescription1 && value == other.value
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "LocalizedDescription1(value=$value)"
  }
}
