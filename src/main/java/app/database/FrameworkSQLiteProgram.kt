/*
 * Wraps a platform SQLiteProgram as a SupportSQLiteProgram and forwards every bind, clear and
 * close call unchanged to the wrapped delegate.
 */
package app.database

import android.database.sqlite.SQLiteProgram
import androidx.sqlite.db.SupportSQLiteProgram as SqlStatement

/**
 * All overrides are final, so subclasses can add behaviour but cannot change how values reach the
 * delegate. Indexes pass through as given and are one-based, as SQLite requires.
 */
open class FrameworkSQLiteProgram(val delegate: SQLiteProgram) : SqlStatement {
    final override fun bindNull(index: Int) {
        delegate.bindNull(index)
    }

    final override fun bindLong(index: Int, value: Long) {
        delegate.bindLong(index, value)
    }

    final override fun bindDouble(index: Int, value: Double) {
        delegate.bindDouble(index, value)
    }

    final override fun bindString(index: Int, value: String) {
        delegate.bindString(index, value)
    }

    final override fun bindBlob(index: Int, value: ByteArray) {
        delegate.bindBlob(index, value)
    }

    /**
     * Required by SupportSQLiteProgram; drops every value bound so far.
     */
    final override fun clearBindings() {
        delegate.clearBindings()
    }

    final override fun close() {
        delegate.close()
    }

}
