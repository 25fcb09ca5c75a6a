package com.netflix.mediaclient.service.deviceauth

/** How the device's current ESN compares with the one saved on an earlier run. */
enum class EsnMigrationState {
    /** Same ESN as before (or none saved yet): nothing to migrate. */
    NO_ESN_MIGRATION_L3,
    /** The ESN differs from the saved one: the MSL client must migrate to it. */
    ESN_MIGRATION_L3,
}
