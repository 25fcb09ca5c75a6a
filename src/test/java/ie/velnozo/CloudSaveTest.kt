/*
 * Drives cloud saves as the game does, through the wrapper's static calls. Outcomes are read from
 * the calls the SDK makes back into NativeGameLibrary, which records them. Each test starts
 * online, with the game activity set up and a player signed in. Recorded calls are cleared so
 * call() sees only this test's callbacks. Network state is set through Robolectric's
 * ConnectivityManager shadow, and the server's slots are checked through Progression.slots.
 */
package ie.velnozo

import com.netflix.games.NetflixGames
import com.netflix.games.internal.TimeProvider
import com.netflix.games.internal.TimeSource
import com.netflix.games.progression.ProgressionTesting.await
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import java.util.Base64
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.netflix.games.AppStartTestRunner
import com.netflix.games.progression.ProgressionTesting.signIn
import gameserver.Progression
import ie.velnozo.puzzlegods.MainActivity
import ie.velnozo.puzzlegods.NetflixSDKWrapper
import org.cocos2dx.lib.NativeGameLibrary
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Shadows.shadowOf

/** Cloud save as the game drives it through NetflixSDKWrapper, kept by the game-server stand-in or, offline, on the device. */
@RunWith(AppStartTestRunner::class)
class CloudSaveTest {
    @Before
    fun startGameSignedIn() {
        online(true)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        signIn()
        // Drops calls the activity and sign-in produced, so call() below cannot match one of them.
        NativeGameLibrary.clear()
    }

    @Test
    fun offlineSaveIsKeptOnTheDeviceAndLoadsBack() {
        online(false)
        // nanoTime makes the slot name new for each test, since Progression.slots may hold earlier
        // tests' slots.
        val slot = "slot-" + System.nanoTime()
        NetflixSDKWrapper.static_saveGame(slot, "level 7 ✓", "p1")
        assertEquals(listOf<Any>(true), call("onGameSaved"))
        NetflixSDKWrapper.static_loadGame(slot)
        // The stored text comes back unchanged, the check mark included, with false as the second
        // argument.
        assertEquals(listOf<Any>("level 7 ✓", false), call("onGameLoaded"))
        // Nothing reached the server: the save waits on the device for the network.
        assertEquals(false, Progression.slots.values.any { slot in it })
    }

    @Test
    fun offlineSaveIsUploadedWhenTheNetworkReturns() {
        online(false)
        val slot = "slot-" + System.nanoTime()
        NetflixSDKWrapper.static_saveGame(slot, "level 9", "p1")
        assertEquals(listOf<Any>(true), call("onGameSaved"))
        // Connectivity is back, but the upload only starts when the callbacks below report the
        // network.
        online(true)
        // The network returns more than the sync's 20 s after its listener started (System.currentTimeMillis,
        // which the SDK's clock reads, does not follow Robolectric's ShadowSystemClock).
        val system = TimeProvider.delegate
        // Moves the SDK's wall clock 21 s ahead: one more second than the 20 s noted above.
        TimeProvider.delegate = object : TimeSource by system {
            override fun currentTimeMillis() = system.currentTimeMillis() + 21_000
        }
        try {
            val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
            (networkCallbacks + shadowOf(cm).networkCallbacks).forEach { it.onAvailable(cm.activeNetwork!!) }
            // Polls real time for up to 15 s until the slot shows up on the server.
            val deadline = System.currentTimeMillis() + 15_000
            while (Progression.slots.values.none { slot in it } && System.currentTimeMillis() < deadline) Thread.sleep(10)
        } finally {
            // Restored in finally so a failure here does not leave later tests on the shifted
            // clock.
            TimeProvider.delegate = system
        }
        assertEquals(true, Progression.slots.values.any { slot in it })
    }

    @Test
    fun emptySaveIsRefused() {
        // Empty data is refused: onGameSaved(false).
        NetflixSDKWrapper.static_saveGame("slot-" + System.nanoTime(), "", "p1")
        assertEquals(listOf<Any>(false), call("onGameSaved"))
    }

    @Test
    fun savedGameLoadsBackAndAnotherDevicesSaveConflicts() {
        val slot = "slot-" + System.nanoTime()
        NetflixSDKWrapper.static_saveGame(slot, "level 7 ✓", "p1")
        assertEquals(listOf<Any>(true), call("onGameSaved"))
        NetflixSDKWrapper.static_loadGame(slot)
        assertEquals(listOf<Any>("level 7 ✓", false), call("onGameLoaded"))

        // Another device writes the slot; this device's next save names the snapshot it last saw.
        val other = Base64.getEncoder().encodeToString("other device".toByteArray())
        // The slot now holds a snapshot with another id, and its data is the Base64 of "other
        // device". The next save from this device names the snapshot it last saw, which no longer
        // matches.
        Progression.slots.values.first { slot in it }[slot] = Progression.Snapshot("snapshot-other", 1L, other, null)
        NetflixSDKWrapper.static_saveGame(slot, "level 8", "p1")
        // The conflict reports the local data first and the decoded remote data second.
        assertEquals(listOf<Any>("level 8", "other device"), call("onSaveConflict"))

        NetflixSDKWrapper.static_resolveConflict(slot, "p1", 1) // KEEP_REMOTE
        assertEquals(listOf<Any>(true, "p1"), call("onSaveConflictResolved"))
        NetflixSDKWrapper.static_loadGame(slot)
        // After keeping the remote copy, a load returns the other device's data.
        assertEquals(listOf<Any>("other device", false), call("onGameLoaded"))
    }

    @Test
    fun deletedSlotIsGoneFromTheServer() {
        val slot = "slot-" + System.nanoTime()
        NetflixSDKWrapper.static_saveGame(slot, "level 2", "p1")
        assertEquals(listOf<Any>(true), call("onGameSaved"))
        // await blocks until the callback, and a null error means the server removed the slot.
        val deleted = await<DeletePlayerBlobResult> { done -> NetflixGames.getInstance().blobStoreApi.deletePlayerBlob(slot, done) }
        assertEquals(null, deleted.error)
        assertEquals(false, Progression.slots.values.any { slot in it })
    }

    @Test
    fun emptySlotNameIsNotSaved() {
        // An empty slot name is refused like empty data.
        NetflixSDKWrapper.static_saveGame("", "level 1", "p1")
        assertEquals(listOf<Any>(false), call("onGameSaved"))
    }

    /** The SDK registers its network callbacks once per process, Robolectric drops them after each test: keep them. */
    @After
    fun keepNetworkCallbacks() {
        // Runs after every test, adding that test's registered callbacks to the static set.
        networkCallbacks += shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).networkCallbacks
    }

    companion object {
        /**
         * A companion field lives for the whole process, so it outlasts each test instance.
         */
        private val networkCallbacks = HashSet<ConnectivityManager.NetworkCallback>()
    }

    /** A validated internet connection, or none. */
    private fun online(on: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        // Off means capabilities with neither flag, not the absence of a network.
        if (on) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        // Applied to the current active network, which stays non-null, so the test above can still
        // call onAvailable on it.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** The arguments of the game's next [function] call, running the main looper meanwhile; the calls so far are dropped. */
    private fun call(function: String): List<Any?> {
        // Up to 15 s. The first recorded call with this name wins, and clearing drops every
        // recorded call, of other names too.
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            NativeGameLibrary.calls().firstOrNull { it.function == function }?.let {
                NativeGameLibrary.clear()
                return it.args
            }
            // Idles the main looper so callbacks posted to it can reach the native library.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Lists the function names recorded when the time ran out, to show what did arrive.
        throw AssertionError("no $function; calls: ${NativeGameLibrary.calls().map { it.function }}")
    }
}
