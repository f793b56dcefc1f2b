package sqlite

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The sqlite library's open-helper interface, as the copied FrameworkOpenHelper implements it: the
 * writable database is a getter function here, where the real SupportSQLiteOpenHelper has a property.
 */
interface SqliteOpenHelper {
    /**
     * Nullable, so callers must handle a helper that has no database file name.
     */
    val databaseName: String?

    fun getWritableDatabase(): SupportSQLiteDatabase

    fun close()

    fun setWriteAheadLoggingEnabled(enabled: Boolean)
}
