package app.database

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/**
 * The sqlite library's internal FrameworkSQLiteOpenHelper.OpenHelper, as the copied FrameworkOpenHelper
 * uses it; it hands each call to the library's public framework helper built from the same name and callback.
 */
class OpenHelper(owner: FrameworkOpenHelper) {
    /**
     * Built once per OpenHelper; name and callback are read from the owner at construction.
     */
    private val helper = FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(owner.context)
            .name(owner.databaseName)
            .callback(owner.callback)
            .build()
    )

    /**
     * Either getter may create or upgrade the database file on first open.
     */
    fun openDatabase(writable: Boolean): SupportSQLiteDatabase =
        if (writable) helper.writableDatabase else helper.readableDatabase

    fun close() {
        helper.close()
    }

    fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        helper.setWriteAheadLoggingEnabled(enabled)
    }
}
