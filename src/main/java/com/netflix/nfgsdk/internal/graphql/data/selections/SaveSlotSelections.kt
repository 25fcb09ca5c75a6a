package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SnapshotDetailsFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SnapshotFragment
import com.netflix.nfgsdk.internal.graphql.data.type.Arguments
import com.netflix.nfgsdk.internal.graphql.data.type.Builtins
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceTypes
import com.netflix.nfgsdk.internal.graphql.data.type.Mutations
import com.netflix.nfgsdk.internal.graphql.data.type.SlotTypes
import com.netflix.nfgsdk.internal.graphql.data.type.SnapshotTypes
import com.netflix.nfgsdk.internal.graphql.data.type.Types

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
        snapshotSelections = listOf<CompiledSelection>(
            CompiledField.Builder(
                "__typename",
                CompiledGraphQL._notNull(Builtins.string.type() as CompiledType) as CompiledType
            )
                .build(),
            CompiledFragment.Builder(
                "NGPProgress_Snapshot",
                listOf<String>("NGPProgress_Snapshot")
            )
                .selections(SnapshotFragment.fields())
                .build()
        )

        snapshotFields = listOf<CompiledSelection>(
            CompiledField.Builder(
                "currentSnapshot",
                SnapshotTypes.snapshot.type() as CompiledType
            )
                .selections(snapshotSelections)
                .build(),
            CompiledField.Builder(
                "isMultiDevice",
                CompiledGraphQL._notNull(DeviceTypes.multiDevice.type() as CompiledType) as CompiledType
            )
                .build()
        )

        snapshotDetails = listOf<CompiledSelection>(
            CompiledField.Builder(
                "__typename",
                CompiledGraphQL._notNull(Builtins.string.type() as CompiledType) as CompiledType
            )
                .build(),
            CompiledFragment.Builder(
                "NGPProgress_Snapshot",
                listOf<String>("NGPProgress_Snapshot")
            )
                .selections(SnapshotDetailsFragment.fields())
                .build()
        )

        slotDataSelections = listOf<CompiledSelection>(
            CompiledField.Builder(
                "slotClientId",
                CompiledGraphQL._notNull(Types.id.type() as CompiledType) as CompiledType
            )
                .build(),
            CompiledField.Builder(
                "currentSnapshot",
                CompiledGraphQL._notNull(SnapshotTypes.snapshot.type() as CompiledType) as CompiledType
            )
                .selections(snapshotDetails)
                .build()
        )
        slotSelections = listOf<CompiledSelection>(
            CompiledField.Builder(
                "slot",
                CompiledGraphQL._notNull(SlotTypes.slot.type() as CompiledType) as CompiledType
            )
                .selections(slotDataSelections)
                .build()
        )
        descriptionSelections = listOf<CompiledSelection>(
            CompiledField.Builder(
                "description",
                Builtins.string.type() as CompiledType
            )
                .build()
        )
        saveSlotResults = listOf<CompiledSelection>(
            CompiledField.Builder(
                "__typename",
                CompiledGraphQL._notNull(Builtins.string.type() as CompiledType) as CompiledType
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
        saveSlotRoot = listOf<CompiledSelection>(
            CompiledField.Builder(
                "ngpProgress_saveSlot",
                Mutations.saveSlot.type() as CompiledType
            )
                .arguments(
                    listOf<CompiledArgument>(
                        CompiledArgument.Builder(Arguments.argument.saveSlotInput())
                            .value(
                                mapOf<String, Any>(
                                    "slotClientId" to CompiledVariable("slotName"),
                                    "currentSnapshotId" to CompiledVariable("snapShotId"),
                                    "data" to mapOf("" to CompiledVariable("")),
                                    "" to CompiledVariable("")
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
