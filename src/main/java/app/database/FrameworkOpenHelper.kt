/*
 * Adapts a lazily created OpenHelper to the SqliteOpenHelper interface. The helper is not created
 * until the first database request, and it takes on any write-ahead logging choice made before
 * then.
 */
package app.database

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback as DatabaseCallback
import androidx.sqlite.db.SupportSQLiteDatabase as SqliteDatabase
import sqlite.SqliteOpenHelper

class FrameworkOpenHelper(val context: Context, override val databaseName: String?, val callback: DatabaseCallback) : SqliteOpenHelper {
    // The underlying helper is only created on first database access
    // and takes the write-ahead logging mode set before then.
    private val lazyDelegate = lazy { OpenHelper(this).also { it.setWriteAheadLoggingEnabled(writeAheadLoggingEnabled) } }
    private var writeAheadLoggingEnabled = false
    override fun getWritableDatabase(): SqliteDatabase {
        return lazyDelegate.value.openDatabase(true)
    }

    override fun close() {
        // Checking isInitialized keeps close from creating a helper that was never opened.
        if (lazyDelegate.isInitialized()) {
            lazyDelegate.value.close()
        }
    }

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        if (lazyDelegate.isInitialized()) {
            lazyDelegate.value.setWriteAheadLoggingEnabled(enabled)
        }
        // The value is recorded even when forwarded, because the lazy initializer reads this field
        // if the helper is created later.
        writeAheadLoggingEnabled = enabled
    }

}
