package net.zetetic.database.sqlcipher

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/**
 * Stand-in for SQLCipher's open-helper factory (net.zetetic:sqlcipher-android). The library's native
 * part (libsqlcipher.so) is built for Android and cannot load on this host under Robolectric, so the
 * database opens over the framework's SQLite: the key is taken and not applied (no cipher).
 */
class SupportOpenHelperFactory(@Suppress("UNUSED_PARAMETER") password: ByteArray) : SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelperFactory().create(configuration)
}
