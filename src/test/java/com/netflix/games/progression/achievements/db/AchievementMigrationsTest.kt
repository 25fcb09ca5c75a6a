/*
 * Creates a bare version-2 achievement table with a plain SQLite open helper rather than Room and
 * fills it with one row per old state code. It then runs AchievementMigrations.migration2To3 on
 * that database directly. The rows are read back as raw codes and mapped through
 * AchievementState.byCode. That checks both the new code written for each old one and that every
 * new code maps to a state.
 */
package com.netflix.games.progression.achievements.db

import android.app.Application
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AchievementMigrationsTest {
    /**
     * The version-2 callback creates a table with just profile_guid, name and state, keyed by
     * both; onUpgrade is never reached because this database is only created at version 2.
     */
    private fun openVersion2(): SupportSQLiteDatabase {
        val config = SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .name("achievements_v2")
            .callback(object : SupportSQLiteOpenHelper.Callback(2) {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    db.execSQL("CREATE TABLE achievement_table (profile_guid TEXT NOT NULL, name TEXT NOT NULL, state INTEGER NOT NULL, PRIMARY KEY(profile_guid, name))")
                }
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            })
            .build()
        // writableDatabase opens the file and runs onCreate when the table does not exist yet.
        return FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
    }

    @Test
    fun version3StateCodesAreTheOldOnesTimesTenAndNotifiedBecomes100() {
        val db = openVersion2()
        // One row per old state code, named after the state it is expected to become.
        listOf("hidden" to 0, "locked" to 2, "awaitServer" to 3, "notified" to 6).forEach { (name, state) ->
            db.execSQL("INSERT INTO achievement_table VALUES (?, ?, ?)", arrayOf<Any>("p1", name, state))
        }

        // The migration runs on the open database without Room, so every statement it issues must
        // fit the table created above.
        AchievementMigrations.migration2To3.migrate(db)

        val states = mutableMapOf<String, AchievementState?>()
        db.query("SELECT name, state FROM achievement_table").use { c ->
            while (c.moveToNext()) states[c.getString(0)] = AchievementState.byCode[c.getInt(1)]
        }
        assertEquals(
            mapOf(
                "hidden" to AchievementState.LOCKED_HIDDEN,
                "locked" to AchievementState.LOCKED,
                "awaitServer" to AchievementState.UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK,
                "notified" to AchievementState.UNLOCKED_NOTIFIED,
            ),
            states,
        )
        db.close()
    }
}
