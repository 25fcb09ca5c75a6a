package com.netflix.nfgsdk.internal.storage.cp

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

/**
 * This app's end of the shared store: each store key (ngpssostore, ngpdeviceidstore, …) is a column
 * whose value is the JSON blob last written under it. Query answers one row with the asked
 * columns (null where nothing was written); update stores every given column.
 */
class NgpContentProvider : ContentProvider() {
    private fun prefs() = context!!.getSharedPreferences("nf_ngp_store", Context.MODE_PRIVATE)

    override fun onCreate(): Boolean = true

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor {
        val prefs = prefs()
        val columns = projection ?: prefs.all.keys.toTypedArray()
        return MatrixCursor(columns).apply { addRow(columns.map { prefs.getString(it, null) }) }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        if (values == null) return 0
        val editor = prefs().edit()
        values.keySet().forEach { editor.putString(it, values.getAsString(it)) }
        editor.commit()
        return values.size()
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun getType(uri: Uri): String? = null
}
