/*
 * Describes the upiSetHandle GraphQL mutation for the Apollo runtime, which submits a required
 * handle string and reads back a result whose concrete type is named by __typename. The runtime
 * writes the variable through one adapter and parses the reply through another into Data.
 * UpiSetHandle holds one nullable member for each inline fragment in the document: a success
 * branch with a Handle and three error branches, each with an alert. A caller checks __typename,
 * or which member is non-null, to tell success from each kind of error. Alert, Alert1 and Alert2
 * have the same fields but are distinct classes, so equals between an Alert and an Alert1 returns
 * false even when their contents match.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.UpiSetHandleMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.UpiSetHandleMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.selections.UpiSetHandleMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

/**
 * handle is non-null, matching $handle: String! in the document.
 */
data class UpiSetHandleMutation(
  val handle: String,
) : Mutation<UpiSetHandleMutation.Data> {
  /**
   * A fixed identifier for this operation that does not vary with the handle.
   */
  override fun id(): String = "dc81ba66-bc83-4a43-a2c0-1b756afb3fac"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Matches the operation name in OPERATION_DOCUMENT, including its lowercase first letter.
   */
  override fun name(): String = "upiSetHandle"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Hands the writer and this instance to the variables adapter, which writes handle as JSON.
    UpiSetHandleMutationVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the Data adapter so that it reads and writes the reply's data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = UpiSetHandleMutationResponseAdapter.Data.obj()

  /**
   * Builds a root field named data of the mutation type whose children come from rootSelections;
   * its structure has to match OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).selections(UpiSetHandleMutationSelections.rootSelections()).build()

  /**
   * The top-level reply. upiSetHandle is null when the server returns null for the field, and
   * hashCode is 0 in that case.
   */
  data class Data(
    val upiSetHandle: UpiSetHandle?,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (upiSetHandle != other.upiSetHandle) return false

      return true
    }

    override fun hashCode(): Int = upiSetHandle?.hashCode() ?: 0

    override fun toString(): String = "Data(upiSetHandle=$upiSetHandle)"
  }

  /**
   * __typename names the concrete result type, and each on-prefixed property corresponds to one
   * inline fragment. hashCode folds in all five properties with multiplier 31 and counts null as
   * 0; when all four branches are null, the result is 31^4 * typename hash, with Int overflow
   * wrapping.
   */
  data class UpiSetHandle(
    val __typename: String,
    val onUPISetHandleSuccess: OnUPISetHandleSuccess?,
    val onUPIHandleValidationError: OnUPIHandleValidationError?,
    val onUPIHandleModerationError: OnUPIHandleModerationError?,
    val onUPIHandleUnavailableError: OnUPIHandleUnavailableError?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UpiSetHandle) return false

      if (__typename != other.__typename) return false
      if (onUPISetHandleSuccess != other.onUPISetHandleSuccess) return false
      if (onUPIHandleValidationError != other.onUPIHandleValidationError) return false
      if (onUPIHandleModerationError != other.onUPIHandleModerationError) return false
      if (onUPIHandleUnavailableError != other.onUPIHandleUnavailableError) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onUPISetHandleSuccess?.hashCode() ?: 0)
      result = 31 * result + (onUPIHandleValidationError?.hashCode() ?: 0)
      result = 31 * result + (onUPIHandleModerationError?.hashCode() ?: 0)
      result = 31 * result + (onUPIHandleUnavailableError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "UpiSetHandle(__typename=$__typename, onUPISetHandleSuccess=$onUPISetHandleSuccess, onUPIHandleValidationError=$onUPIHandleValidationError, onUPIHandleModerationError=$onUPIHandleModerationError, onUPIHandleUnavailableError=$onUPIHandleUnavailableError)"
  }

  /**
   * Has no __typename of its own because the UPISetHandleSuccess fragment in the document selects
   * only handle at this level. equals and hashCode depend only on handle.
   */
  data class OnUPISetHandleSuccess(
    val handle: Handle?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnUPISetHandleSuccess) return false

      if (handle != other.handle) return false

      return true
    }

    override fun hashCode(): Int = handle?.hashCode() ?: 0

    override fun toString(): String = "OnUPISetHandleSuccess(handle=$handle)"
  }

  /**
   * fullHandle is nullable, so a success reply can still carry no full handle string.
   */
  data class Handle(
    val __typename: String,
    val fullHandle: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Handle) return false

      if (__typename != other.__typename) return false
      if (fullHandle != other.fullHandle) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (fullHandle?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Handle(__typename=$__typename, fullHandle=$fullHandle)"
  }

  /**
   * The document repeats __typename inside this fragment, so this class keeps its own copy
   * alongside the parent's; alert may be null.
   */
  data class OnUPIHandleValidationError(
    val __typename: String,
    val alert: Alert?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnUPIHandleValidationError) return false

      if (__typename != other.__typename) return false
      if (alert != other.alert) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (alert?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "OnUPIHandleValidationError(__typename=$__typename, alert=$alert)"
  }

  /**
   * The alert for a validation error. alertFields holds the data of the alertFields fragment:
   * title, message, errorCode, and the dismiss and secondary actions.
   */
  data class Alert(
    val __typename: String,
    val alertFields: AlertFields,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Alert) return false

      if (__typename != other.__typename) return false
      if (alertFields != other.alertFields) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + alertFields.hashCode()
      return result
    }

    override fun toString(): String = "Alert(__typename=$__typename, alertFields=$alertFields)"
  }

  /**
   * Built the same way as the validation branch, but its alert has the separate type Alert1.
   */
  data class OnUPIHandleModerationError(
    val __typename: String,
    val alert: Alert1?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnUPIHandleModerationError) return false

      if (__typename != other.__typename) return false
      if (alert != other.alert) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (alert?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "OnUPIHandleModerationError(__typename=$__typename, alert=$alert)"
  }

  /**
   * Has the same fields as Alert, but is a separate class used only by the moderation branch.
   */
  data class Alert1(
    val __typename: String,
    val alertFields: AlertFields,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Alert1) return false

      if (__typename != other.__typename) return false
      if (alertFields != other.alertFields) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + alertFields.hashCode()
      return result
    }

    override fun toString(): String = "Alert1(__typename=$__typename, alertFields=$alertFields)"
  }

  /**
   * Built the same way as the other error branches, but its alert has the separate type Alert2.
   */
  data class OnUPIHandleUnavailableError(
    val __typename: String,
    val alert: Alert2?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnUPIHandleUnavailableError) return false

      if (__typename != other.__typename) return false
      if (alert != other.alert) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (alert?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "OnUPIHandleUnavailableError(__typename=$__typename, alert=$alert)"
  }

  /**
   * Has the same fields as Alert, but is a separate class used only by the unavailable branch.
   */
  data class Alert2(
    val __typename: String,
    val alertFields: AlertFields,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Alert2) return false

      if (__typename != other.__typename) return false
      if (alertFields != other.alertFields) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + alertFields.hashCode()
      return result
    }

    override fun toString(): String = "Alert2(__typename=$__typename, alertFields=$alertFields)"
  }

  companion object {
    /**
     * A getter returning a fixed literal. Each error branch selects __typename together with
     * alert, and the alertFields fragment builds title, message and the action labels from
     * localizedStringFields.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation upiSetHandle(\$handle: String!) { upiSetHandle(handle: \$handle) { __typename ... on UPISetHandleSuccess { handle { __typename fullHandle } } ... on UPIHandleValidationError { __typename alert { __typename ...alertFields } } ... on UPIHandleModerationError { __typename alert { __typename ...alertFields } } ... on UPIHandleUnavailableError { __typename alert { __typename ...alertFields } } } }  fragment localizedStringFields on LocalizedString { __typename value }  fragment alertFields on AlertDialog { title { __typename ...localizedStringFields } message { __typename ...localizedStringFields } errorCode dismissAction { label { __typename ...localizedStringFields } } secondaryAction { label { __typename ...localizedStringFields } } }"
  }
}
