/*
 * Builds the compiled selection tree for the `ngpProgress_saveSlot` mutation once, in the object
 * initializer, and returns it from `selections`. The leaves are built first and wrapped upward.
 * These are snapshot fragments from two aliased selection objects, the conflict-error fields, the
 * saved slot, and the validation-error description. All of them are joined under a
 * `__typename`-discriminated layer. The root field takes one input object whose entries are bound
 * to the `slotName`, `snapShotId`, `crc` and `base64Data` variables. The `selections` getter has
 * no backing field and only reads `saveSlotRoot`, so declaring it after `init` does not matter.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.IdAndTimestampSelections as SnapshotDetailsFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.DirectDownloadItemSelections as SnapshotFragment
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPProgress_Slot as ProgressSlot
import com.netflix.nfgsdk.internal.graphql.data.type.NGPProgress_SaveSlotOutcome as SaveSlotOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NgpProgressSnapshot

object SaveSlotSelections {
    /**
     * `__typename` plus the `NGPProgress_Snapshot` fragment, used for the conflicting snapshot.
     */
    private val snapshotSelections: List<CompiledSelection>

    /**
     * Selections of the `NGPProgress_SlotConflictError` fragment: `currentSnapshot` and `isMultiDevice`.
     */
    private val snapshotFields: List<CompiledSelection>

    /**
     * `__typename` plus the `NGPProgress_Snapshot` fragment, used for the saved slot's snapshot.
     */
    private val snapshotDetails: List<CompiledSelection>

    /**
     * Selections of the `slot` field: `slotClientId` and `currentSnapshot`.
     */
    private val slotDataSelections: List<CompiledSelection>

    /**
     * Selections of the `NGPProgress_SaveSlotSuccess` fragment: the `slot` field.
     */
    private val slotSelections: List<CompiledSelection>

    /**
     * Selections of the `NGPProgress_ValidationError` fragment: the `description` field.
     */
    private val descriptionSelections: List<CompiledSelection>

    /**
     * `__typename` plus the conflict, success and validation error fragments.
     */
    private val saveSlotResults: List<CompiledSelection>

    /**
     * The root field for the `ngpProgress_saveSlot` mutation with its arguments.
     */
    private val saveSlotRoot: List<CompiledSelection>

    init {
        // The conflict error's snapshot uses SnapshotFragment.getFields(), while the saved slot's
        // snapshot further down uses SnapshotDetailsFragment.selections. The two snapshots may
        // therefore carry different field sets.
        snapshotSelections = listOf<CompiledSelection>(
            CompiledField.Builder(
                "__typename",
                GraphQLString.type.notNull()
            )
                .build(),
            CompiledFragment.Builder(
                "NGPProgress_Snapshot",
                listOf<String>("NGPProgress_Snapshot")
            )
                .selections(SnapshotFragment.getFields())
                .build()
        )

        // In a conflict, currentSnapshot may be null because its type is not wrapped in notNull,
        // while isMultiDevice is declared non-null.
        snapshotFields = listOf<CompiledSelection>(
            CompiledField.Builder(
                "currentSnapshot",
                NgpProgressSnapshot.type
            )
                .selections(snapshotSelections)
                .build(),
            CompiledField.Builder(
                "isMultiDevice",
                GraphQLBoolean.type.notNull()
            )
                .build()
        )

        // Same __typename-plus-fragment shape as snapshotSelections, but it pulls in the other
        // imported snapshot selection list.
        snapshotDetails = listOf<CompiledSelection>(
            CompiledField.Builder(
                "__typename",
                GraphQLString.type.notNull()
            )
                .build(),
            CompiledFragment.Builder(
                "NGPProgress_Snapshot",
                listOf<String>("NGPProgress_Snapshot")
            )
                .selections(SnapshotDetailsFragment.selections)
                .build()
        )

        // Here currentSnapshot is wrapped in notNull, unlike in the conflict error, so a null
        // snapshot on a successful save is treated as an error.
        slotDataSelections = listOf<CompiledSelection>(
            CompiledField.Builder(
                "slotClientId",
                GraphQLID.type.notNull()
            )
                .build(),
            CompiledField.Builder(
                "currentSnapshot",
                NgpProgressSnapshot.type.notNull()
            )
                .selections(snapshotDetails)
                .build()
        )
        // The success fragment holds only slot, which is declared non-null.
        slotSelections = listOf<CompiledSelection>(
            CompiledField.Builder(
                "slot",
                ProgressSlot.type.notNull()
            )
                .selections(slotDataSelections)
                .build()
        )
        // description is left nullable, so a validation error may arrive without text.
        descriptionSelections = listOf<CompiledSelection>(
            CompiledField.Builder(
                "description",
                GraphQLString.type
            )
                .build()
        )
        // __typename picks which of the three fragments applies: conflict, success or validation
        // error.
        saveSlotResults = listOf<CompiledSelection>(
            CompiledField.Builder(
                "__typename",
                GraphQLString.type.notNull()
            )
                .build(),
            CompiledFragment.Builder(
                "NGPProgress_SlotConflictError",
                listOf<String>("NGPProgress_SlotConflictError")
            )
                .selections(snapshotFields)
                .build(),
            CompiledFragment.Builder(
                "NGPProgress_SaveSlotSuccess",
                listOf<String>("NGPProgress_SaveSlotSuccess")
            )
                .selections(slotSelections)
                .build(),
            CompiledFragment.Builder(
                "NGPProgress_ValidationError",
                listOf<String>("NGPProgress_ValidationError")
            )
                .selections(descriptionSelections)
                .build()
        )
        // The input object's keys differ from the variable names it binds. slotClientId takes
        // slotName, currentSnapshotId takes snapShotId, crc32 takes crc, and the payload sits one
        // level deeper as data.base64Data. SaveSlotOutcome.type is left nullable, so the whole
        // result may be null.
        saveSlotRoot = listOf<CompiledSelection>(
            CompiledField.Builder(
                "ngpProgress_saveSlot",
                SaveSlotOutcome.type
            )
                .arguments(
                    listOf<CompiledArgument>(
                        CompiledArgument.Builder(MutationType.dataArgument2)
                            .value(
                                mapOf<String, Any>(
                                    "slotClientId" to CompiledVariable("slotName"),
                                    "currentSnapshotId" to CompiledVariable("snapShotId"),
                                    "crc32" to CompiledVariable("crc"),
                                    "data" to mapOf("base64Data" to CompiledVariable("base64Data"))
                                )
                            )
                            .build()
                    )
                )
                .selections(saveSlotResults)
                .build()
        )
    }

    /**
     * The selections for the `ngpProgress_saveSlot` mutation field.
     */
    @JvmStatic
    val selections: List<CompiledSelection>
        get() = saveSlotRoot
}
