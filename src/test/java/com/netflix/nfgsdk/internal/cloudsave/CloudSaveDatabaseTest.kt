/*
 * Exercises DatabaseManagerImpl's slot storage in an app started as on a device, and each test
 * waits for the platform start. The tests expect one profile and slot ID to hold copies in several
 * states at once. They read those copies back by state, by request ID and by a list of states, and
 * then drop the copies other than one state. A third test leaves a database written without the
 * manager under the same file name and checks that no slot IDs come back.
 */
package com.netflix.nfgsdk.internal.cloudsave

import androidx.room.Room
import com.netflix.games.AppStartTestRunner
import com.netflix.mediaclient.security.SecureStore
import com.netflix.mediaclient.service.PlatformStart
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManagerImpl
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The app starts as on a device: the database keys are kept in its secure store. */
@RunWith(AppStartTestRunner::class)
class CloudSaveDatabaseTest {
    /**
     * Field initializers run when JUnit constructs the class, before this method, so the manager
     * is created before the wait; only its later calls follow the platform start.
     */
    @Before
    fun awaitStart() { PlatformStart.await() }

    private val context = RuntimeEnvironment.getApplication()
    private val slots = DatabaseManagerImpl(context, null)

    @Test
    fun savedSlotReadsBack() = runBlocking {
        slots.saveSlot(Slot("p1", "slot1", "save-data", SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal, "games/1/snap/7", "req-1", null))

        val slot = slots.getSlot("p1", "slot1", SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)!!
        assertEquals("save-data", slot.content)
        // The test expects the last segment of the saved snapshot path back as lastSnapshotKey: 7
        // from games/1/snap/7.
        assertEquals("7", slot.lastSnapshotKey)
        // Looking up by request ID req-1 must return the same slot as the lookup by state.
        assertEquals(slot, slots.getSlot("p1", "slot1", "req-1"))
        assertEquals(listOf("p1"), slots.getProfileGuidsWithPendingUploads())
        // No REMOTE copy was saved, so this lookup returns null rather than falling back to the
        // local copy.
        assertNull(slots.getSlot("p1", "slot1", SlotState.REMOTE.ordinal))
    }

    @Test
    fun localAndRemoteCopiesOfOneSlotStandApartUntilOneIsKept() = runBlocking {
        slots.saveSlot(Slot("p1", "slot1", "local", SlotState.CONFLICT.ordinal, null, "req-1", null))
        slots.saveSlot(Slot("p1", "slot1", "local2", SlotState.LOCAL_IN_FLIGHT.ordinal, null, "req-2", null))
        slots.saveSlot(Slot("p1", "slot1", "server", SlotState.REMOTE.ordinal, "snap-9", null, "2026-12-15T10:00:00Z"))

        // Only one ID comes back although both a conflict and an in-flight copy exist, so the list
        // holds each slot ID once.
        assertEquals(listOf("slot1"), slots.getLocalAndConflictIds("p1"))
        // The list overload limits the lookup to the given states, here CONFLICT, so the conflict
        // copy's content is returned.
        assertEquals("local", slots.getSlot("p1", "slot1", listOf(SlotState.CONFLICT.ordinal))!!.content)

        // Keeps the REMOTE copy of slot1 and deletes its copies in every other state, which
        // empties the local and conflict list.
        slots.deleteOtherStateSlot("p1", "slot1", SlotState.REMOTE.ordinal)

        assertEquals(emptyList<String>(), slots.getLocalAndConflictIds("p1"))
        assertEquals("snap-9", slots.getSnapshotId("p1", "slot1", SlotState.REMOTE.ordinal))
    }

    @Test
    fun databaseFoundWithoutItsKeyIsDropped() = runBlocking {
        // A plain Room build, with no open helper factory, writes a slot into a file named
        // cloud_save_db.
        val old = Room.databaseBuilder(context, CloudSaveDatabase::class.java, "cloud_save_db").build()
        old.slotDao().upsert(Slot("p1", "slot1", "old", SlotState.REMOTE.ordinal, null, null, null))
        old.close()
        // The stored key entry is replaced before the manager first opens the file, and the old
        // slot is expected to be gone.
        SecureStore.getInstance().put("cloud_save_encryption_key", "")

        assertEquals(emptyList<String>(), slots.getSlotIds("p1"))
    }
}
