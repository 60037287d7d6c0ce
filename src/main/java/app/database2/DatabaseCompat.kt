/*
 * Stub database helpers: execSql throws UnsupportedOperationException for any arguments, and
 * isWriteAheadEnabled returns false for every database, null included.
 */
package app.database2

import android.annotation.SuppressLint
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseCompat {
    // Per-connection SQL execution is not supported.
    @JvmStatic
    fun execSql(database: SupportSQLiteDatabase?, sql: String, @SuppressLint("ArrayReturn") bindArgs: Array<Any>?) {
        throw UnsupportedOperationException()
    }

    @JvmStatic
    fun isWriteAheadEnabled(database: SupportSQLiteDatabase?): Boolean {
        return false
    }
}
