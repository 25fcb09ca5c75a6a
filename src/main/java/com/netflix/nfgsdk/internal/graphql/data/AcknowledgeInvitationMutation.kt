package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SocialAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.AcknowledgeInvitationVariablesSerializer
import com.netflix.nfgsdk.internal.graphql.data.selections.AcknowledgeInvitationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.AcknowledgeNotificationInput
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

/**
 * input maps to a non-null list of non-null NGPSocial_AcknowledgeNotificationInput items, so
 * neither the list nor its elements may be null.
 */
class AcknowledgeInvitationMutation(
    val input: List<AcknowledgeNotificationInput>,
) : Mutation<AcknowledgeInvitationMutation.Data> {
  /**
   * Fixed operation identifier paired with the document text below. Keep the two in step.
   */
  override fun id(): String = "ae04b868-871f-4194-91d0-f482bd41978f"

  override fun document(): String = document

  /**
   * Lower-case so that it matches the operation name in the document exactly.
   */
  override fun name(): String = "acknowledgeInvitation"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaults: Boolean) {
    AcknowledgeInvitationVariablesSerializer.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = SocialAdapters.AcknowledgeInvitationAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
      .selections(AcknowledgeInvitationSelections.selections()).build()

  /**
   * input is compared as a List, so the same inputs in a different order make two unequal
   * mutations.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is AcknowledgeInvitationMutation) {
      return false
    }
    if (input != other.input) {
      return false
    }
    return true
  }

  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "AcknowledgeInvitationMutation(input=${input})"

  /**
   * The result field is non-nullable, so Data always carries an outcome object, even when that
   * outcome is an error type.
   */
  class Data(
    val ngpSocial_acknowledgeInvitation: NgpSocialAcknowledgeInvitation,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      if (ngpSocial_acknowledgeInvitation != other.ngpSocial_acknowledgeInvitation) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = ngpSocial_acknowledgeInvitation.hashCode()

    override fun toString(): String =
        "Data(ngpSocial_acknowledgeInvitation=${ngpSocial_acknowledgeInvitation})"
  }

  /**
   * The result type is resolved by __typename. Each on* field is filled only when that type meets
   * its fragment's condition. Nothing here forces exactly one of them to be non-null: a type
   * meeting several conditions fills several, and none may be set at all.
   */
  class NgpSocialAcknowledgeInvitation(
    val __typename: String,
    val onNGPSocial_AcknowledgeNotificationSuccess: OnNGPSocialAcknowledgeNotificationSuccess?,
    val onNGPSocial_AcknowledgeNotificationError: OnNGPSocialAcknowledgeNotificationError?,
    val onNGPSocial_ErrorOutcome: OnNGPSocialErrorOutcome?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is NgpSocialAcknowledgeInvitation) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (onNGPSocial_AcknowledgeNotificationSuccess != other.onNGPSocial_AcknowledgeNotificationSuccess) {
        return false
      }
      if (onNGPSocial_AcknowledgeNotificationError != other.onNGPSocial_AcknowledgeNotificationError) {
        return false
      }
      if (onNGPSocial_ErrorOutcome != other.onNGPSocial_ErrorOutcome) {
        return false
      }
      return true
    }

    /**
     * Nulls count as 0. With only the success branch set, the result is ((h(__typename) * 31 +
     * h(success)) * 31 + 0) * 31 + 0.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + (onNGPSocial_AcknowledgeNotificationSuccess?.hashCode() ?: 0)
      result = result * 31 + (onNGPSocial_AcknowledgeNotificationError?.hashCode() ?: 0)
      result = result * 31 + (onNGPSocial_ErrorOutcome?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "NgpSocial_acknowledgeInvitation(__typename=${__typename}, onNGPSocial_AcknowledgeNotificationSuccess=${onNGPSocial_AcknowledgeNotificationSuccess}, onNGPSocial_AcknowledgeNotificationError=${onNGPSocial_AcknowledgeNotificationError}, onNGPSocial_ErrorOutcome=${onNGPSocial_ErrorOutcome})"
  }

  /**
   * Both fields may be null even on the success branch, so check each before use.
   */
  class OnNGPSocialAcknowledgeNotificationSuccess(
    val notifications: List<Notification>?,
    val ngpCurrentPlayer: NgpCurrentPlayer?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OnNGPSocialAcknowledgeNotificationSuccess) {
        return false
      }
      if (notifications != other.notifications) {
        return false
      }
      if (ngpCurrentPlayer != other.ngpCurrentPlayer) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = notifications?.hashCode() ?: 0
      result = result * 31 + (ngpCurrentPlayer?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "OnNGPSocial_AcknowledgeNotificationSuccess(notifications=${notifications}, ngpCurrentPlayer=${ngpCurrentPlayer})"
  }

  /**
   * readAt is typed Any? and kept exactly as the adapter reads it, so inspect its runtime type
   * before use. A null readAt compares equal to another null and hashes as 0.
   */
  class Notification(
    val readAt: Any?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Notification) {
        return false
      }
      if (readAt != other.readAt) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = readAt?.hashCode() ?: 0

    override fun toString(): String = "Notification(readAt=${readAt})"
  }

  class NgpCurrentPlayer(
    val id: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is NgpCurrentPlayer) {
        return false
      }
      if (id != other.id) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "NgpCurrentPlayer(id=${id})"
  }

  /**
   * This class and OnNGPSocialErrorOutcome have the same shape but are distinct types, so equals
   * never matches one against the other.
   */
  class OnNGPSocialAcknowledgeNotificationError(
    val developerMessage: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OnNGPSocialAcknowledgeNotificationError) {
        return false
      }
      if (developerMessage != other.developerMessage) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = developerMessage?.hashCode() ?: 0

    override fun toString(): String =
        "OnNGPSocial_AcknowledgeNotificationError(developerMessage=${developerMessage})"
  }

  class OnNGPSocialErrorOutcome(
    val developerMessage: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OnNGPSocialErrorOutcome) {
        return false
      }
      if (developerMessage != other.developerMessage) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = developerMessage?.hashCode() ?: 0

    override fun toString(): String =
        "OnNGPSocial_ErrorOutcome(developerMessage=${developerMessage})"
  }

  companion object {
    /**
     * The backslash before $ keeps Kotlin from reading the GraphQL variables as string templates.
     */
    val document: String
      get() = "mutation acknowledgeInvitation(\$input: [NGPSocial_AcknowledgeNotificationInput!]!) { ngpSocial_acknowledgeInvitation(input: \$input) { __typename ... on NGPSocial_AcknowledgeNotificationSuccess { notifications { readAt } ngpCurrentPlayer { id } } ... on NGPSocial_AcknowledgeNotificationError { developerMessage } ... on NGPSocial_ErrorOutcome { developerMessage } } }"
  }
}
