/*
 * Converts the public-users query response between JSON and its data classes, one adapter object
 * per class. Reading starts at PublicUsersResponseAdapter, which passes each list element to
 * PublicUserTypeAdapter. That adapter reads __typename first, then rewinds the buffered element
 * and re-reads it with the adapter of each type condition the name satisfies. Nested objects go
 * down through PublicIdentityHandleAdapter to FullHandleAdapter and through the two description
 * adapters. Writing walks the same tree and emits names in a fixed order, while obj() supplies the
 * object braces around each nested value.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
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
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.Data
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.Handle
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.LocalizedDescription1 as LookupLocalizedDescription
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.NgpPublicUser
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.LocalizedDescription as NotFoundLocalizedDescription
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.OnNGPPublicUser as OnNgpPublicUser
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.OnNGPPublicUserLookupError as OnNgpPublicUserLookupError
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.OnNGPPublicUserNotFoundError as OnNgpPublicUserNotFoundError
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.PublicIdentity

object PublicUserAdapters {

    /**
     * Adapter for the top-level Data object; its reader and writer work inside an object the
     * caller has already opened.
     */
    object PublicUsersResponseAdapter : Adapter<Data> {
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Data = reader.readPublicUsers(adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Data) = writer.writePublicUsers(adapters, value)

        private val names = listOf("ngpPublicUsers")

        fun JsonReader.readPublicUsers(adapters: CustomScalarAdapters): Data {
            var _ngpPublicUsers: List<NgpPublicUser>? = null
            // selectName gives the index of the next listed name and -1 once the object has no
            // more. The else branch therefore ends the loop, and a repeated key simply overwrites
            // the earlier value.
            while (true) {
                when (selectName(names)) {
                    // obj(true) buffers each element so PublicUserTypeAdapter can rewind and
                    // re-read it. list() maps the JSON array element by element, and nullable()
                    // turns a JSON null into a null list.
                    0 -> _ngpPublicUsers = PublicUserTypeAdapter.obj(true).list().nullable().fromJson(this, adapters)
                    else -> break
                }
            }
            // If ngpPublicUsers never appears, Data is built with a null list instead of failing.
            return Data(_ngpPublicUsers)
        }

        fun JsonWriter.writePublicUsers(adapters: CustomScalarAdapters, value: Data) {
            name("ngpPublicUsers")
            // A null list is written as a JSON null; otherwise each element is written through
            // PublicUserTypeAdapter inside its own object.
            PublicUserTypeAdapter.obj(true).list().nullable().toJson(this, adapters, value.ngpPublicUsers)
        }

        const val VERSION = 8
    }

    /**
     * Maps the object that holds one optional fullHandle string; PublicIdentityHandleAdapter uses
     * it for the handle field.
     */
    object FullHandleAdapter : Adapter<Handle> {
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Handle = reader.readFullHandle(adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Handle) = writer.writeFullHandle(adapters, value)

        private val names = listOf("fullHandle")

        fun JsonReader.readFullHandle(adapters: CustomScalarAdapters): Handle {
            var _fullHandle: String? = null
            while (true) {
                when (selectName(names)) {
                    0 -> _fullHandle = NullableStringAdapter.fromJson(this, adapters)
                    else -> break
                }
            }
            // A missing key and a JSON null both end up as Handle(null).
            return Handle(_fullHandle)
        }

        fun JsonWriter.writeFullHandle(adapters: CustomScalarAdapters, value: Handle) {
            name("fullHandle")
            NullableStringAdapter.toJson(this, adapters, value.fullHandle)
        }

        const val VERSION = 8
    }

    /**
     * Reads and writes the description object of the not-found error branch; its only field,
     * value, may be null.
     */
    object ValueAdapter : Adapter<NotFoundLocalizedDescription> {
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NotFoundLocalizedDescription = reader.readValue(adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NotFoundLocalizedDescription) = writer.writeValue(adapters, value)

        private val names = listOf("value")

        fun JsonReader.readValue(adapters: CustomScalarAdapters): NotFoundLocalizedDescription {
            var _value: String? = null
            while (true) {
                when (selectName(names)) {
                    0 -> _value = NullableStringAdapter.fromJson(this, adapters)
                    else -> break
                }
            }
            return NotFoundLocalizedDescription(_value)
        }

        fun JsonWriter.writeValue(adapters: CustomScalarAdapters, value: NotFoundLocalizedDescription) {
            name("value")
            NullableStringAdapter.toJson(this, adapters, value.value)
        }

        const val VERSION = 8
    }

    /**
     * Has the same shape as ValueAdapter but produces the description class of the lookup-error
     * branch. It stays separate because PublicUserAdapter needs that other class.
     */
    object ValueWrapperAdapter : Adapter<LookupLocalizedDescription> {
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): LookupLocalizedDescription = reader.readValueWrapper(adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: LookupLocalizedDescription) = writer.writeValueWrapper(adapters, value)

        private val names = listOf("value")

        fun JsonReader.readValueWrapper(adapters: CustomScalarAdapters): LookupLocalizedDescription {
            var _value: String? = null
            while (true) {
                when (selectName(names)) {
                    0 -> _value = NullableStringAdapter.fromJson(this, adapters)
                    else -> break
                }
            }
            return LookupLocalizedDescription(_value)
        }

        fun JsonWriter.writeValueWrapper(adapters: CustomScalarAdapters, value: LookupLocalizedDescription) {
            name("value")
            NullableStringAdapter.toJson(this, adapters, value.value)
        }

        const val VERSION = 8
    }

    object PublicUserTypeAdapter : Adapter<NgpPublicUser> {
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpPublicUser = reader.readPublicUserType(adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpPublicUser) = writer.writePublicUserType(adapters, value)

        /**
         * Only __typename is matched on this first pass; the branch fields are read after rewind()
         * by the branch adapters.
         */
        private val names = listOf("__typename")

        fun JsonReader.readPublicUserType(adapters: CustomScalarAdapters): NgpPublicUser {
            var _typename: String? = null
            while (true) {
                when (selectName(names)) {
                    0 -> _typename = StringAdapter.fromJson(this, adapters)
                    else -> break
                }
            }
            // Without __typename no type condition can be checked, so reading stops with an
            // exception rather than returning an element with no branch.
            if (_typename == null) throw IllegalStateException("__typename was not found")
            // Each matching fragment re-reads the buffered object from the start.
            var onNgpPublicUser: OnNgpPublicUser? = null
            // evaluate tests whether the read __typename is among the listed possible types,
            // taking into account the operation's false variables and deferred fragment
            // identifiers. For example, with __typename "NGPPublicUser" only this check passes, so
            // only onNgpPublicUser is filled.
            if (possibleTypes("NGPPublicUser").evaluate(
                    adapters.falseVariables,
                    _typename,
                    adapters.deferredFragmentIdentifiers, null))
            {
                // The first pass consumed the element, so rewind() returns to its start before
                // readPublicIdentity reads id and publicIdentity. This works only because the
                // element was buffered by obj(true).
                rewind()
                onNgpPublicUser = with(PublicIdentityAdapter) { readPublicIdentity(adapters) }
            }
            var onNotFoundError: OnNgpPublicUserNotFoundError? = null
            if (possibleTypes("NGPPublicUserNotFoundError").evaluate(
                    adapters.falseVariables,
                    _typename,
                    adapters.deferredFragmentIdentifiers, null))
            {
                rewind()
                // The not-found branch is read by PublicUserFieldsAdapter, whose description goes
                // through ValueAdapter.
                onNotFoundError = with(PublicUserFieldsAdapter) { readPublicUserFields(adapters) }
            }
            var onLookupError: OnNgpPublicUserLookupError? = null
            if (possibleTypes("NGPPublicUserLookupError").evaluate(
                    adapters.falseVariables,
                    _typename,
                    adapters.deferredFragmentIdentifiers, null))
            {
                rewind()
                // The lookup-error branch is read by PublicUserAdapter, whose description goes
                // through ValueWrapperAdapter.
                onLookupError = with(PublicUserAdapter) { readPublicUser(adapters) }
            }
            // Each check names a single different type, so for one __typename at most one branch
            // is non-null; an unrecognised __typename leaves all three null.
            return NgpPublicUser(_typename, onNgpPublicUser, onNotFoundError, onLookupError)
        }

        fun JsonWriter.writePublicUserType(adapters: CustomScalarAdapters, value: NgpPublicUser) {
            name("__typename")
            StringAdapter.toJson(this, adapters, value.__typename)
            // Branch fields are written into the same object right after __typename. A null branch
            // writes nothing, so an element with no branch comes out as just its __typename.
            val onNgpPublicUser = value.onNGPPublicUser
            if (onNgpPublicUser != null) {
                with(PublicIdentityAdapter) { writePublicIdentity(adapters, onNgpPublicUser) }
            }
            val onNotFoundError = value.onNGPPublicUserNotFoundError
            if (onNotFoundError != null) {
                with(PublicUserFieldsAdapter) { writePublicUserFields(adapters, onNotFoundError) }
            }
            val onLookupError = value.onNGPPublicUserLookupError
            if (onLookupError != null) {
                with(PublicUserAdapter) { writePublicUser(adapters, onLookupError) }
            }
        }

        const val VERSION = 8
    }

    /**
     * Handles the NGPPublicUser branch: a required id string and an optional publicIdentity
     * object.
     */
    object PublicIdentityAdapter : Adapter<OnNgpPublicUser> {
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): OnNgpPublicUser = reader.readPublicIdentity(adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: OnNgpPublicUser) = writer.writePublicIdentity(adapters, value)

        private val names = listOf("id", "publicIdentity")

        fun JsonReader.readPublicIdentity(adapters: CustomScalarAdapters): OnNgpPublicUser {
            var _id: String? = null
            var _publicIdentity: PublicIdentity? = null
            while (true) {
                when (selectName(names)) {
                    0 -> _id = StringAdapter.fromJson(this, adapters)
                    // publicIdentity is an optional nested object read by
                    // PublicIdentityHandleAdapter; a JSON null leaves it null.
                    1 -> _publicIdentity = PublicIdentityHandleAdapter.obj().nullable().fromJson(this, adapters)
                    else -> break
                }
            }
            // missingField throws, so an element of this type whose id is absent fails the whole
            // read instead of producing an empty id.
            if (_id == null) {
                missingField(this, "id")
            }
            return OnNgpPublicUser(_id, _publicIdentity)
        }

        fun JsonWriter.writePublicIdentity(adapters: CustomScalarAdapters, value: OnNgpPublicUser) {
            // The fields are always written in the order id, then publicIdentity, whatever order
            // they were read in.
            name("id")
            StringAdapter.toJson(this, adapters, value.id)
            name("publicIdentity")
            PublicIdentityHandleAdapter.obj().nullable().toJson(this, adapters, value.publicIdentity)
        }

        const val VERSION = 8
    }

    /**
     * Handles the lookup-error branch: __typename and userId are required, and
     * localizedDescription is an optional object.
     */
    object PublicUserAdapter : Adapter<OnNgpPublicUserLookupError> {
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): OnNgpPublicUserLookupError = reader.readPublicUser(adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: OnNgpPublicUserLookupError) = writer.writePublicUser(adapters, value)

        /**
         * __typename is listed again because this branch class keeps its own copy, picked up on
         * the rewound pass.
         */
        private val names = listOf("__typename", "userId", "localizedDescription")

        fun JsonReader.readPublicUser(adapters: CustomScalarAdapters): OnNgpPublicUserLookupError {
            var _typename: String? = null
            var _userId: String? = null
            var _localizedDescription: LookupLocalizedDescription? = null
            while (true) {
                when (selectName(names)) {
                    0 -> _typename = StringAdapter.fromJson(this, adapters)
                    1 -> _userId = StringAdapter.fromJson(this, adapters)
                    // The description object goes through ValueWrapperAdapter; a JSON null or an
                    // absent key leaves it null.
                    2 -> _localizedDescription = ValueWrapperAdapter.obj().nullable().fromJson(this, adapters)
                    else -> break
                }
            }
            // Both required fields are checked only after the loop, so their order in the JSON
            // does not matter. The first one missing determines which name the error reports.
            if (_typename == null) {
                missingField(this, "__typename")
            }
            if (_userId == null) {
                missingField(this, "userId")
            }
            return OnNgpPublicUserLookupError(_typename, _userId, _localizedDescription)
        }

        /**
         * Fields are written as __typename, userId, localizedDescription, with a null description
         * written as a JSON null.
         */
        fun JsonWriter.writePublicUser(adapters: CustomScalarAdapters, value: OnNgpPublicUserLookupError) {
            name("__typename")
            StringAdapter.toJson(this, adapters, value.__typename)
            name("userId")
            StringAdapter.toJson(this, adapters, value.userId)
            name("localizedDescription")
            ValueWrapperAdapter.obj().nullable().toJson(this, adapters, value.localizedDescription)
        }

        const val VERSION = 8
    }

    /**
     * Handles the not-found branch with the same three names as PublicUserAdapter, but builds the
     * not-found classes and uses ValueAdapter for the description.
     */
    object PublicUserFieldsAdapter : Adapter<OnNgpPublicUserNotFoundError> {
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): OnNgpPublicUserNotFoundError = reader.readPublicUserFields(adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: OnNgpPublicUserNotFoundError) = writer.writePublicUserFields(adapters, value)

        private val names = listOf("__typename", "userId", "localizedDescription")

        fun JsonReader.readPublicUserFields(adapters: CustomScalarAdapters): OnNgpPublicUserNotFoundError {
            var _typename: String? = null
            var _userId: String? = null
            var _localizedDescription: NotFoundLocalizedDescription? = null
            while (true) {
                when (selectName(names)) {
                    0 -> _typename = StringAdapter.fromJson(this, adapters)
                    1 -> _userId = StringAdapter.fromJson(this, adapters)
                    2 -> _localizedDescription = ValueAdapter.obj().nullable().fromJson(this, adapters)
                    else -> break
                }
            }
            // As in the lookup branch, a missing __typename or userId is reported through
            // missingField after the whole object has been scanned.
            if (_typename == null) {
                missingField(this, "__typename")
            }
            if (_userId == null) {
                missingField(this, "userId")
            }
            return OnNgpPublicUserNotFoundError(_typename, _userId, _localizedDescription)
        }

        /**
         * Writes the same field order as writePublicUser, differing only in the description
         * adapter.
         */
        fun JsonWriter.writePublicUserFields(adapters: CustomScalarAdapters, value: OnNgpPublicUserNotFoundError) {
            name("__typename")
            StringAdapter.toJson(this, adapters, value.__typename)
            name("userId")
            StringAdapter.toJson(this, adapters, value.userId)
            name("localizedDescription")
            ValueAdapter.obj().nullable().toJson(this, adapters, value.localizedDescription)
        }

        const val VERSION = 8
    }

    /**
     * Maps the publicIdentity object: a required __typename and an optional handle object read by
     * FullHandleAdapter.
     */
    object PublicIdentityHandleAdapter : Adapter<PublicIdentity> {
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PublicIdentity = reader.readPublicIdentityHandle(adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: PublicIdentity) = writer.writePublicIdentityHandle(adapters, value)

        private val names = listOf("__typename", "handle")

        fun JsonReader.readPublicIdentityHandle(adapters: CustomScalarAdapters): PublicIdentity {
            var _typename: String? = null
            var _handle: Handle? = null
            while (true) {
                when (selectName(names)) {
                    0 -> _typename = StringAdapter.fromJson(this, adapters)
                    // handle may be a JSON null or absent; in both cases it stays null, and
                    // FullHandleAdapter is only used when an object is present.
                    1 -> _handle = FullHandleAdapter.obj().nullable().fromJson(this, adapters)
                    else -> break
                }
            }
            // Only __typename is mandatory here. An identity with no handle still reads
            // successfully as PublicIdentity(typename, null).
            if (_typename == null) {
                missingField(this, "__typename")
            }
            return PublicIdentity(_typename, _handle)
        }

        fun JsonWriter.writePublicIdentityHandle(adapters: CustomScalarAdapters, value: PublicIdentity) {
            name("__typename")
            StringAdapter.toJson(this, adapters, value.__typename)
            name("handle")
            // A null handle is written as a JSON null, so handle is always present in the output.
            FullHandleAdapter.obj().nullable().toJson(this, adapters, value.handle)
        }

        const val VERSION = 8
    }
}
