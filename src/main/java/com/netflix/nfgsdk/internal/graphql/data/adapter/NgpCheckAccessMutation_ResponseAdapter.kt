/*
 * Converts the JSON response of the NGP check-access mutation to and from the typed
 * NgpCheckAccessMutation model, with one adapter object per selection set. Reading starts at
 * AccessCheckAdapter, which hands the ngpCheckAccess object to AccessResultAdapter. That adapter
 * and the other two type dispatchers, LimitsResultAdapter and EnforcementAdapter, first scan for
 * __typename, then rewind and re-read the same object with each fragment adapter whose type
 * condition matches. Those three dispatchers are only reached through obj(true), which buffers the
 * object so that rewind has something to return to. Fragment adapters write their fields into the
 * enclosing object rather than opening a nested one, so serialized output places each fragment's
 * fields next to __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpCheckAccessMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AccessDeniedErrorAction
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLimitsExceededErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AccessDeniedActionAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.LimitsExceededReasonAdapter

/**
 * Groups the adapters as nested singletons that refer to each other by name, so the choice of
 * obj() or obj(true) for a child decides whether that child's object can be rewound.
 */
object NgpCheckAccessMutation_ResponseAdapter {
    /**
     * Reads the NGPAccess fragment from an object whose braces are already open, because
     * AccessResultAdapter calls it directly after a rewind rather than through obj().
     */
    object AccessAdapter : Adapter<NgpCheckAccessMutation.OnNGPAccess> {
        /**
         * Each name's position in this list is the index selectName returns, so the when branches
         * below must keep the same order as these names.
         */
        private val NAMES = listOf("ngpTokenExpirationEpoch", "renewedAccessToken", "limits")

        const val version: Int = 8

        /**
         * Collects each known field as it appears, in any order, and a name repeated in the JSON
         * keeps its last value. Only limits is required: ngpTokenExpirationEpoch and
         * renewedAccessToken stay null when absent or JSON null, while a missing limits reaches
         * missingField, which throws.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.OnNGPAccess {
            var ngpTokenExpirationEpoch: Double? = null
            var renewedAccessToken: NgpCheckAccessMutation.RenewedAccessToken? = null
            var limits: NgpCheckAccessMutation.Limits? = null

            // The loop ends when selectName reports no further listed name, leaving the reader at
            // the end of the object; values under unlisted names, such as __typename here, are
            // skipped by selectName rather than reaching a branch.
            loop@ while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> ngpTokenExpirationEpoch = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    // obj() opens and closes the token object around TokenAdapter, and nullable()
                    // turns a JSON null into null before TokenAdapter is reached.
                    1 -> renewedAccessToken = TokenAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the limits object because LimitsResultAdapter rewinds it
                    // once per matching fragment; there is no nullable() wrapper, which matches
                    // the required limits check below.
                    2 -> limits = LimitsResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Building the result only after the loop is what lets the JSON fields arrive in any
            // order.
            return NgpCheckAccessMutation.OnNGPAccess(
                    ngpTokenExpirationEpoch = ngpTokenExpirationEpoch,
                    renewedAccessToken = renewedAccessToken,
                    limits = limits ?: missingField(reader, "limits")
            )
        }

        /**
         * Writes all three names even when a value is null, so optional fields come out as
         * explicit nulls. It opens no object itself and relies on AccessResultAdapter, which has
         * already written __typename into the same object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccessMutation.OnNGPAccess) {
            writer.name("ngpTokenExpirationEpoch")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.ngpTokenExpirationEpoch)
            writer.name("renewedAccessToken")
            TokenAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.renewedAccessToken)
            writer.name("limits")
            LimitsResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.limits)
        }
    }

    /**
     * Resolves the ngpCheckAccess result by __typename. Each possibleTypes check names a single
     * type, so one typename matches at most one of the two fragments. For example,
     * NGPAccessDeniedError leaves onNGPAccess null and fills onNGPAccessDeniedError, and any other
     * typename leaves both null.
     */
    object AccessResultAdapter : Adapter<NgpCheckAccessMutation.NgpCheckAccess> {
        private val NAMES = listOf("__typename")

        const val version: Int = 8

        /**
         * The first pass lists only __typename, so every fragment field is skipped here and read
         * later, after a rewind.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.NgpCheckAccess {
            var typename: String? = null

            loop@ while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Throws IllegalStateException when the object has no __typename, since without it no
            // fragment can be chosen.
            check(typename != null) { "__typename was not found" }
            // Each matching fragment is read again from the start of the buffered object
            val access = if (!possibleTypes("NGPAccess").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null))
                null
            else {
                reader.rewind()
                AccessAdapter.fromJson(reader, customScalarAdapters)
            }
            // This check runs even after NGPAccess matched, and it rewinds again so the second
            // fragment adapter also starts at the first field.
            val accessDenied = if (!possibleTypes("NGPAccessDeniedError").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null))
                null
            else {
                reader.rewind()
                AccessDeniedErrorAdapter.fromJson(reader, customScalarAdapters)
            }
            return NgpCheckAccessMutation.NgpCheckAccess(
                    __typename = typename,
                    onNGPAccess = access,
                    onNGPAccessDeniedError = accessDenied
            )
        }

        /**
         * Writes __typename and then the fields of whichever fragment is present into the current
         * object; when both fragments are null, only __typename is written.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccessMutation.NgpCheckAccess) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onNGPAccess != null) {
                AccessAdapter.toJson(writer, customScalarAdapters, value.onNGPAccess)
            }
            if (value.onNGPAccessDeniedError != null) {
                AccessDeniedErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPAccessDeniedError)
            }
        }
    }

    /**
     * Maps the mutation's root data object, the entry point from which every other adapter in this
     * file is reached.
     */
    object AccessCheckAdapter : Adapter<NgpCheckAccessMutation.Data> {
        private val NAMES = listOf("ngpCheckAccess")

        const val version: Int = 8

        /**
         * A missing ngpCheckAccess key and a JSON null both leave the field null, because no
         * missingField check is made here, unlike the required fields elsewhere.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.Data {
            var ngpCheckAccess: NgpCheckAccessMutation.NgpCheckAccess? = null

            loop@ while (true) {
                when (reader.selectName(NAMES)) {
                    // obj(true) buffers the result object so that AccessResultAdapter can rewind
                    // it, and nullable() on the outside lets a JSON null return null without being
                    // buffered.
                    0 -> ngpCheckAccess = AccessResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return NgpCheckAccessMutation.Data(
                    ngpCheckAccess = ngpCheckAccess
            )
        }

        /**
         * A null ngpCheckAccess is written as an explicit JSON null under its name.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccessMutation.Data) {
            writer.name("ngpCheckAccess")
            AccessResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpCheckAccess)
        }
    }

    /**
     * Reads the NGPAccessDeniedError fragment from an object already opened by
     * AccessResultAdapter, with action as its one required field.
     */
    object AccessDeniedErrorAdapter : Adapter<NgpCheckAccessMutation.OnNGPAccessDeniedError> {
        private val NAMES = listOf("action", "localizedString", "player")

        const val version: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.OnNGPAccessDeniedError {
            var action: AccessDeniedErrorAction? = null
            var localizedString: NgpCheckAccessMutation.LocalizedString1? = null
            var player: NgpCheckAccessMutation.Player? = null

            loop@ while (true) {
                when (reader.selectName(NAMES)) {
                    // The action enum adapter has no nullable() wrapper, and an absent action
                    // fails in missingField when the result is built below.
                    0 -> action = AccessDeniedActionAdapter.fromJson(reader, customScalarAdapters)
                    1 -> localizedString = AccessMessageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // player goes through plain obj(), which does not buffer; the rewinds
                    // EnforcementAdapter needs are served one level down by SnapshotAdapter's
                    // obj(true).
                    2 -> player = SnapshotAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return NgpCheckAccessMutation.OnNGPAccessDeniedError(
                    action = action ?: missingField(reader, "action"),
                    localizedString = localizedString,
                    player = player
            )
        }

        /**
         * The output field order is fixed as action, localizedString, player, whatever order they
         * were read in.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccessMutation.OnNGPAccessDeniedError) {
            writer.name("action")
            AccessDeniedActionAdapter.toJson(writer, customScalarAdapters, value.action)
            writer.name("localizedString")
            AccessMessageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
            writer.name("player")
            SnapshotAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.player)
        }
    }

    /**
     * Holds the single nullable value string of the denied-error message. It has the same shape as
     * LimitsMessageAdapter but produces a distinct generated type, so the two are not
     * interchangeable.
     */
    object AccessMessageAdapter : Adapter<NgpCheckAccessMutation.LocalizedString1> {
        private val NAMES = listOf("value")

        const val version: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.LocalizedString1 {
            var value: String? = null

            loop@ while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return NgpCheckAccessMutation.LocalizedString1(
                    value = value
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccessMutation.LocalizedString1) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * Reads the NGPEnforcement_Ban fragment after EnforcementAdapter rewinds. enforcementId is
     * read again here even though the dispatcher also read it, because the fragment type carries
     * its own copy.
     */
    object BanAdapter : Adapter<NgpCheckAccessMutation.OnNGPEnforcement_Ban> {
        private val NAMES = listOf("enforcementId")

        const val version: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.OnNGPEnforcement_Ban {
            var enforcementId: String? = null

            loop@ while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> enforcementId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return NgpCheckAccessMutation.OnNGPEnforcement_Ban(
                    enforcementId = enforcementId ?: missingField(reader, "enforcementId")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccessMutation.OnNGPEnforcement_Ban) {
            writer.name("enforcementId")
            StringAdapter.toJson(writer, customScalarAdapters, value.enforcementId)
        }
    }

    /**
     * Dispatches the active enforcement over three fragment types. Unlike the other dispatchers,
     * its first pass reads enforcementId as well as __typename, and that id is required at this
     * level too.
     */
    object EnforcementAdapter : Adapter<NgpCheckAccessMutation.ActiveEnforcement> {
        private val NAMES = listOf("__typename", "enforcementId")

        const val version: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.ActiveEnforcement {
            var typename: String? = null
            var enforcementId: String? = null
            // warning is declared up front and set by a plain if further down, while ban and
            // suspension use if-expressions; either way the value stays null unless its type
            // matches.
            var warning: NgpCheckAccessMutation.OnNGPEnforcement_Warning? = null

            loop@ while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> enforcementId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            check(typename != null) { "__typename was not found" }
            // Each matching fragment is read again from the start of the buffered object
            val ban = if (!possibleTypes("NGPEnforcement_Ban").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null))
                null
            else {
                reader.rewind()
                BanAdapter.fromJson(reader, customScalarAdapters)
            }
            val suspension = if (!possibleTypes("NGPEnforcement_Suspension").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null))
                null
            else {
                reader.rewind()
                SuspensionAdapter.fromJson(reader, customScalarAdapters)
            }
            // For example, typename NGPEnforcement_Warning skips the Ban and Suspension reads and
            // rewinds once for WarningAdapter, so only onNGPEnforcement_Warning is non-null. A
            // typename matching none of the three leaves all three null but still requires
            // enforcementId.
            if (possibleTypes("NGPEnforcement_Warning").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                warning = WarningAdapter.fromJson(reader, customScalarAdapters)
            }
            return NgpCheckAccessMutation.ActiveEnforcement(
                    __typename = typename,
                    enforcementId = enforcementId ?: missingField(reader, "enforcementId"),
                    onNGPEnforcement_Ban = ban,
                    onNGPEnforcement_Suspension = suspension,
                    onNGPEnforcement_Warning = warning
            )
        }

        /**
         * enforcementId is written here and again by whichever fragment adapter runs, so the
         * serialized object can contain that name twice.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccessMutation.ActiveEnforcement) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("enforcementId")
            StringAdapter.toJson(writer, customScalarAdapters, value.enforcementId)
            if (value.onNGPEnforcement_Ban != null) {
                BanAdapter.toJson(writer, customScalarAdapters, value.onNGPEnforcement_Ban)
            }
            if (value.onNGPEnforcement_Suspension != null) {
                SuspensionAdapter.toJson(writer, customScalarAdapters, value.onNGPEnforcement_Suspension)
            }
            if (value.onNGPEnforcement_Warning != null) {
                WarningAdapter.toJson(writer, customScalarAdapters, value.onNGPEnforcement_Warning)
            }
        }
    }

    /**
     * Reads the NGPLimits fragment, whose only field, ngpToken, is required; a missing token makes
     * missingField throw.
     */
    object LimitsAdapter : Adapter<NgpCheckAccessMutation.OnNGPLimits> {
        private val NAMES = listOf("ngpToken")

        const val version: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.OnNGPLimits {
            var ngpToken: String? = null

            loop@ while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> ngpToken = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return NgpCheckAccessMutation.OnNGPLimits(
                    ngpToken = ngpToken ?: missingField(reader, "ngpToken")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccessMutation.OnNGPLimits) {
            writer.name("ngpToken")
            StringAdapter.toJson(writer, customScalarAdapters, value.ngpToken)
        }
    }

    /**
     * Reads the NGPLimitsExceededError fragment. Both fields are optional, so an object with
     * neither still yields an instance holding two nulls.
     */
    object LimitsExceededErrorAdapter : Adapter<NgpCheckAccessMutation.OnNGPLimitsExceededError> {
        private val NAMES = listOf("reason", "localizedString")

        const val version: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.OnNGPLimitsExceededError {
            var reason: NGPLimitsExceededErrorType? = null
            var localizedString: NgpCheckAccessMutation.LocalizedString? = null

            loop@ while (true) {
                when (reader.selectName(NAMES)) {
                    // The reason enum adapter is wrapped in nullable(), unlike the denied-error
                    // action, so a JSON null reason is accepted.
                    0 -> reason = LimitsExceededReasonAdapter.nullable().fromJson(reader, customScalarAdapters)
                    1 -> localizedString = LimitsMessageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return NgpCheckAccessMutation.OnNGPLimitsExceededError(
                    reason = reason,
                    localizedString = localizedString
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccessMutation.OnNGPLimitsExceededError) {
            writer.name("reason")
            LimitsExceededReasonAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
            writer.name("localizedString")
            LimitsMessageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
        }
    }

    /**
     * Has the same shape as AccessMessageAdapter but produces the LocalizedString type used by the
     * limits-exceeded fragment.
     */
    object LimitsMessageAdapter : Adapter<NgpCheckAccessMutation.LocalizedString> {
        private val NAMES = listOf("value")

        const val version: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.LocalizedString {
            var value: String? = null

            loop@ while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return NgpCheckAccessMutation.LocalizedString(
                    value = value
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccessMutation.LocalizedString) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * Chooses between the NGPLimits and NGPLimitsExceededError fragments. It is reached through
     * AccessAdapter's obj(true), so the buffered object can be rewound for each check.
     */
    object LimitsResultAdapter : Adapter<NgpCheckAccessMutation.Limits> {
        private val NAMES = listOf("__typename")

        const val version: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.Limits {
            var typename: String? = null

            loop@ while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Throws IllegalStateException when the limits object lacks __typename.
            check(typename != null) { "__typename was not found" }
            // Each matching fragment is read again from the start of the buffered object
            val limits = if (!possibleTypes("NGPLimits").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null))
                null
            else {
                reader.rewind()
                LimitsAdapter.fromJson(reader, customScalarAdapters)
            }
            // For example, typename NGPLimitsExceededError fails the NGPLimits check above, so
            // only this second rewind happens and onNGPLimits stays null.
            val limitsExceeded = if (!possibleTypes("NGPLimitsExceededError").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null))
                null
            else {
                reader.rewind()
                LimitsExceededErrorAdapter.fromJson(reader, customScalarAdapters)
            }
            return NgpCheckAccessMutation.Limits(
                    __typename = typename,
                    onNGPLimits = limits,
                    onNGPLimitsExceededError = limitsExceeded
            )
        }

        /**
         * Like the other dispatchers, writes __typename and then puts the present fragment's
         * fields into the same object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccessMutation.Limits) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onNGPLimits != null) {
                LimitsAdapter.toJson(writer, customScalarAdapters, value.onNGPLimits)
            }
            if (value.onNGPLimitsExceededError != null) {
                LimitsExceededErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPLimitsExceededError)
            }
        }
    }

    /**
     * Reads the player object, whose one field is the optional active enforcement.
     */
    object SnapshotAdapter : Adapter<NgpCheckAccessMutation.Player> {
        private val NAMES = listOf("activeEnforcement")

        const val version: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.Player {
            var activeEnforcement: NgpCheckAccessMutation.ActiveEnforcement? = null

            loop@ while (true) {
                when (reader.selectName(NAMES)) {
                    // obj(true) buffers activeEnforcement for EnforcementAdapter's rewinds, and
                    // nullable() lets a player with no active enforcement carry null.
                    0 -> activeEnforcement = EnforcementAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return NgpCheckAccessMutation.Player(
                    activeEnforcement = activeEnforcement
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccessMutation.Player) {
            writer.name("activeEnforcement")
            EnforcementAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.activeEnforcement)
        }
    }

    /**
     * Reads the NGPEnforcement_Suspension fragment, in which both fields are required.
     */
    object SuspensionAdapter : Adapter<NgpCheckAccessMutation.OnNGPEnforcement_Suspension> {
        private val NAMES = listOf("enforcementId", "restrictedUntil")

        const val version: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.OnNGPEnforcement_Suspension {
            var enforcementId: String? = null
            var restrictedUntil: Any? = null

            loop@ while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> enforcementId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // restrictedUntil goes through AnyAdapter, so it holds the JSON value as a
                    // plain Kotlin value, such as a String, Number, Map or List, with no
                    // conversion to a date type.
                    1 -> restrictedUntil = AnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Both required fields are checked in this order, so when both are missing, the error
            // names enforcementId.
            return NgpCheckAccessMutation.OnNGPEnforcement_Suspension(
                    enforcementId = enforcementId ?: missingField(reader, "enforcementId"),
                    restrictedUntil = restrictedUntil ?: missingField(reader, "restrictedUntil")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccessMutation.OnNGPEnforcement_Suspension) {
            writer.name("enforcementId")
            StringAdapter.toJson(writer, customScalarAdapters, value.enforcementId)
            writer.name("restrictedUntil")
            // AnyAdapter writes back whatever value restrictedUntil holds, so a value read from
            // JSON is written in the same JSON shape.
            AnyAdapter.toJson(writer, customScalarAdapters, value.restrictedUntil)
        }
    }

    /**
     * Reads the renewed token object, in which token is required; the object itself may be null in
     * AccessAdapter.
     */
    object TokenAdapter : Adapter<NgpCheckAccessMutation.RenewedAccessToken> {
        private val NAMES = listOf("token")

        const val version: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.RenewedAccessToken {
            var token: String? = null

            loop@ while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A missing token throws through missingField rather than producing a token object
            // with no string.
            return NgpCheckAccessMutation.RenewedAccessToken(
                    token = token ?: missingField(reader, "token")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccessMutation.RenewedAccessToken) {
            writer.name("token")
            StringAdapter.toJson(writer, customScalarAdapters, value.token)
        }
    }

    /**
     * Reads the NGPEnforcement_Warning fragment. It has the same shape as BanAdapter but maps to
     * its own generated type.
     */
    object WarningAdapter : Adapter<NgpCheckAccessMutation.OnNGPEnforcement_Warning> {
        private val NAMES = listOf("enforcementId")

        const val version: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCheckAccessMutation.OnNGPEnforcement_Warning {
            var enforcementId: String? = null

            loop@ while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> enforcementId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return NgpCheckAccessMutation.OnNGPEnforcement_Warning(
                    enforcementId = enforcementId ?: missingField(reader, "enforcementId")
            )
        }

        /**
         * Writes only enforcementId into the object already opened by EnforcementAdapter, next to
         * the dispatcher's own enforcementId.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCheckAccessMutation.OnNGPEnforcement_Warning) {
            writer.name("enforcementId")
            StringAdapter.toJson(writer, customScalarAdapters, value.enforcementId)
        }
    }
}
