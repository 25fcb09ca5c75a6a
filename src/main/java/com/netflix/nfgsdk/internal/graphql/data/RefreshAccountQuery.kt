/*
 * Defines the RefreshAccount GraphQL query, which takes one required variable, the profile icon
 * size. It fetches the account's owner, membership state and profiles, including each profile's
 * icon, handle, handle rules and game language settings. serializeVariables passes the variable to
 * ProfileIconSizeAdapters, and ResponseAdapters.DataAdapter reads the reply into Data and Account.
 * Equality and hashing depend only on profileIconSize, so two queries for the same size are
 * treated as the same query.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.selections.RefreshAccountQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.adapter.ResponseAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.ProfileIconSizeAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

class RefreshAccountQuery(
  public val profileIconSize: ProfileIconSize,
  ) : Query<RefreshAccountQuery.Data> {
  public override fun id(): String {
    return "dc65a331-4c47-4eae-8586-3ad293232654"
  }

  public override fun document(): String {
    return DOCUMENT
  }

  public override fun name(): String {
    return "RefreshAccount"
  }

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit {
    // DOCUMENT declares $profileIconSize as ProfileIconSize!, so the request needs this value
    // written every time.
    ProfileIconSizeAdapters.writeProfileIconSize(writer, this, customScalarAdapters)
  }

  public override fun adapter(): Adapter<Data> = ResponseAdapters.DataAdapter.obj()

  /**
   * selections() is called again on each rootField() call rather than read from a stored value.
   */
  public override fun rootField(): CompiledField =
      CompiledField.Builder(name="data", type=QueryType.type).selections(RefreshAccountQuerySelections.selections()).build()

  /**
   * Only profileIconSize is compared, which matches hashCode. For example, two instances built
   * with the same size are equal and hash alike.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is RefreshAccountQuery) {
      return false
    }
    if (profileIconSize != other.profileIconSize) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    var result = profileIconSize.hashCode()
    return result
  }

  public override fun toString(): String {
    return "RefreshAccountQuery(profileIconSize=${profileIconSize})"
  }

  public data class Data(
    public val account: Account?,
  ) : Query.Data {
    public companion object {
      public const val VERSION: Int = 8
    }
  }

  /**
   * accountFields holds the data from the accountFields fragment spread on account, and __typename
   * is kept alongside it.
   */
  public data class Account(
    public val __typename: String,
    public val accountFields: AccountFields,
  ) {
    public companion object {
      public const val VERSION: Int = 8
    }
  }

  public companion object {
    /**
     * In a raw string a bare $ starts a template, so ${'$'} puts a literal dollar sign into the
     * text. The size variable is used only by icon image inside profileFields.
     */
    public val DOCUMENT: String =
        """query RefreshAccount(${'$'}profileIconSize: ProfileIconSize!) { account { __typename ...accountFields } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage icon { image(size: ${'$'}profileIconSize) { url } } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } ngpPlayer { preferredLanguageForGame defaultLanguageForGame } }  fragment accountFields on Account { ownerGuid isNonMember profiles { __typename ...profileFields } membershipStatus }"""
  }
}
