/*
 * Converts the JSON response of the acknowledge-invitation mutation to and from its Kotlin model.
 * AcknowledgeInvitationAdapter is the entry point: it reads the single root field and hands that
 * object to ResultAdapter through a buffered wrapper. ResultAdapter reads __typename, then rewinds
 * the reader and decodes the same object again for each inline fragment whose type set contains
 * that name. Those fragment adapters are NotificationsAdapter, AcknowledgeErrorAdapter and
 * ErrorMessageAdapter, and NotificationsAdapter nests ReadAtAdapter for list elements and
 * IdAdapter for the player. Serialization walks the same tree and writes the fragment fields flat
 * into the parent object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeInvitationMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeInvitationMutation.NgpCurrentPlayer
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeInvitationMutation.NgpSocialAcknowledgeInvitation as NgpSocial_acknowledgeInvitation
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeInvitationMutation.Notification
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeInvitationMutation.OnNGPSocialAcknowledgeNotificationError as OnNGPSocial_AcknowledgeNotificationError
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeInvitationMutation.OnNGPSocialAcknowledgeNotificationSuccess as OnNGPSocial_AcknowledgeNotificationSuccess
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeInvitationMutation.OnNGPSocialErrorOutcome as OnSocialError
import java.io.IOException

/**
 * Response adapters for the `ngpSocial_acknowledgeInvitation` operation.
 */
object SocialAdapters {

    /**
     * Decodes the polymorphic result object. Each fragment field is non-null only when the
     * typename is in that fragment's possible types.
     */
    object ResultAdapter: Adapter<NgpSocial_acknowledgeInvitation> {
        private val RESPONSE_NAMES = listOf(
                "__typename"
        )

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSocial_acknowledgeInvitation {

            var value: String? = null
            // This pass looks only for __typename, and any selectName result other than 0 ends the
            // loop. The remaining fields are left for the fragment adapters to read after a
            // rewind.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Without a typename no fragment can be matched, so checkNotNull throws
            // IllegalStateException with this message.
            checkNotNull(value) {
                "__typename was not found"
            }

            var ngpSocial_acknowledgeNotificationSuccess: OnNGPSocial_AcknowledgeNotificationSuccess? = null

            // evaluate tests the typename against the listed types. For example, __typename
            // NGPSocial_AcknowledgeNotificationSuccess fills only this field and leaves both error
            // fields null.
            if (possibleTypes("NGPSocial_AcknowledgeNotificationSuccess").evaluate(customScalarAdapters.falseVariables, value, customScalarAdapters.deferredFragmentIdentifiers, null)) {

                // rewind moves back to the start of the object so the fragment adapter reads its
                // own fields from the beginning. It relies on the buffered reader set up by
                // obj(true) in AcknowledgeInvitationAdapter.
                reader.rewind()
                ngpSocial_acknowledgeNotificationSuccess = NotificationsAdapter.fromJson(reader, customScalarAdapters)
            }

            var ngpSocial_acknowledgeNotificationError: OnNGPSocial_AcknowledgeNotificationError? = null

            if (possibleTypes("NGPSocial_AcknowledgeNotificationError").evaluate(customScalarAdapters.falseVariables, value, customScalarAdapters.deferredFragmentIdentifiers, null)) {

                reader.rewind()
                ngpSocial_acknowledgeNotificationError = AcknowledgeErrorAdapter.fromJson(reader, customScalarAdapters)
            }

            var ngpSocial_acceptInvitationError: OnSocialError? = null

            // This set overlaps the previous check. __typename
            // NGPSocial_AcknowledgeNotificationError fills both the acknowledge-error field and
            // this error-outcome field, while NGPSocial_SendInvitationError fills only this one. A
            // typename in none of the sets leaves all three fragment fields null.
            if (possibleTypes("NGPSocial_AcceptInvitationError", "NGPSocial_AcknowledgeNotificationError", "NGPSocial_AddPlayerBlockError", "NGPSocial_AssociatedPlayerFriendshipLimitError", "NGPSocial_CurrentPlayerFriendshipLimitError", "NGPSocial_RejectInvitationError", "NGPSocial_RemoveFriendError", "NGPSocial_RemovePlayerBlockError", "NGPSocial_SendInvitationError", "NGPSocial_UpdatePrivacySettingsError", "NGPSocial_WithdrawInvitationError").evaluate(customScalarAdapters.falseVariables, value, customScalarAdapters.deferredFragmentIdentifiers, null)) {

                reader.rewind()
                ngpSocial_acceptInvitationError = ErrorMessageAdapter.fromJson(reader, customScalarAdapters)
            }
            return NgpSocial_acknowledgeInvitation(value, ngpSocial_acknowledgeNotificationSuccess, ngpSocial_acknowledgeNotificationError, ngpSocial_acceptInvitationError)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSocial_acknowledgeInvitation) {
            // There is no beginObject here because the obj() wrapper opens and closes the object.
            // The fragment adapters below write their fields into that same object, not under a
            // nested name.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // Null fragments are skipped, so after __typename only the fields of matched fragments
            // are written.
            value.onNGPSocial_AcknowledgeNotificationSuccess?.let { NotificationsAdapter.toJson(writer, customScalarAdapters, it) }

            value.onNGPSocial_AcknowledgeNotificationError?.let { AcknowledgeErrorAdapter.toJson(writer, customScalarAdapters, it) }

            value.onNGPSocial_ErrorOutcome?.let { ErrorMessageAdapter.toJson(writer, customScalarAdapters, it) }
        }
    }

    /**
     * Decodes the current player object, whose id field is required.
     */
    object IdAdapter: Adapter<NgpCurrentPlayer> {
        private val RESPONSE_NAMES = listOf(
                "id"
        )

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCurrentPlayer {

            var id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // missingField raises an error instead of returning. That lets the constructor receive
            // a non-null id.
            if (id == null) {
                missingField(reader, "id")
            }
            return NgpCurrentPlayer(id)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCurrentPlayer) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    object ReadAtAdapter: Adapter<Notification> {
        private val RESPONSE_NAMES = listOf(
                "readAt"
        )

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Notification {

            // readAt is read as an untyped value through NullableAnyAdapter. A missing field and
            // an explicit null both give null.
            var readAt: Any? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> readAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Notification(readAt)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Notification) {
            writer.name("readAt")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.readAt)
        }
    }

    /**
     * Decodes the success fragment. Both fields are optional: a field absent from the object stays
     * null, and no missingField check follows.
     */
    object NotificationsAdapter: Adapter<OnNGPSocial_AcknowledgeNotificationSuccess> {
        private val RESPONSE_NAMES = listOf(
                "notifications",
                "ngpCurrentPlayer"
        )

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPSocial_AcknowledgeNotificationSuccess {

            var notifications: List<Notification>? = null
            var ngpCurrentPlayer: NgpCurrentPlayer? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Each list element is decoded by ReadAtAdapter. For example,
                    // [{"readAt":null}] gives a list of one Notification whose readAt is null, and
                    // a JSON null gives a null list.
                    0 -> notifications = ReadAtAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    1 -> ngpCurrentPlayer = IdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return OnNGPSocial_AcknowledgeNotificationSuccess(notifications, ngpCurrentPlayer)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPSocial_AcknowledgeNotificationSuccess) {
            writer.name("notifications")
            // Uses the same wrapper chain as fromJson, so a null list is written as null and any
            // other list as an array of objects.
            ReadAtAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.notifications)
            writer.name("ngpCurrentPlayer")
            IdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
        }
    }

    /**
     * Handles every typename in the error-outcome set. developerMessage is optional and stays null
     * when absent.
     */
    object ErrorMessageAdapter: Adapter<OnSocialError> {
        private val RESPONSE_NAMES = listOf(
                "developerMessage"
        )

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSocialError {

            var developerMessage: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> developerMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return OnSocialError(developerMessage)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSocialError) {
            writer.name("developerMessage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.developerMessage)
        }
    }

    /**
     * Has the same field layout as ErrorMessageAdapter but builds the acknowledge-specific error
     * fragment.
     */
    object AcknowledgeErrorAdapter: Adapter<OnNGPSocial_AcknowledgeNotificationError> {
        private val RESPONSE_NAMES = listOf(
                "developerMessage"
        )

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPSocial_AcknowledgeNotificationError {

            var developerMessage: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> developerMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return OnNGPSocial_AcknowledgeNotificationError(developerMessage)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPSocial_AcknowledgeNotificationError) {
            writer.name("developerMessage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.developerMessage)
        }
    }

    /**
     * Root adapter for the mutation's data object, which holds one required field.
     */
    object AcknowledgeInvitationAdapter: Adapter<Data> {
        private val RESPONSE_NAMES = listOf(
                "ngpSocial_acknowledgeInvitation"
        )

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {

            var ngpSocial_acknowledgeInvitation: NgpSocial_acknowledgeInvitation? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) gives the buffered object adapter, whose reader supports the
                    // rewinds that ResultAdapter performs.
                    0 -> ngpSocial_acknowledgeInvitation = ResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The root field is mandatory, so missingField raises an error when the response lacks
            // it.
            if (ngpSocial_acknowledgeInvitation == null) {
                missingField(reader, "ngpSocial_acknowledgeInvitation")
            }
            return Data(ngpSocial_acknowledgeInvitation)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("ngpSocial_acknowledgeInvitation")
            // Writes through the same buffered wrapper used for reading, so the result is emitted
            // as a nested object under this name.
            ResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpSocial_acknowledgeInvitation)
        }
    }
}
