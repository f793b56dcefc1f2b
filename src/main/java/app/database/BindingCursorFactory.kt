/*
 * Builds the cursor for a framework SQLite query after binding each argument held in a
 * BindingsHolder. The type code at each position picks which parallel array supplies the value.
 */
package app.database

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import kotlin.jvm.functions.Function4 as QuadFunction
import app.query.BindingsHolder

class BindingCursorFactory(@JvmField val bindings: BindingsHolder) : QuadFunction<SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?, Cursor> {
    override fun invoke(db: SQLiteDatabase?, masterQuery: SQLiteCursorDriver?, editTable: String?, query: SQLiteQuery?): Cursor {
        val statement = FrameworkSQLiteProgram(query!!)
        val data = bindings.data
        val size = data.types.size
        // Bind positions start at 1, as in SQLite, so slot 0 of the arrays is never read. For
        // example, a types array of size 3 binds positions 1 and 2.
        for (i in 1..<size) {
            // A type code outside 1 to 5 leaves that position unbound.
            when (data.types[i]) {
                1 -> statement.bindLong(i, data.longs[i])
                2 -> statement.bindDouble(i, data.doubles[i])
                3 -> statement.bindString(i, data.strings[i]!!)
                4 -> statement.bindBlob(i, data.blobs[i]!!)
                5 -> statement.bindNull(i)
            }
        }
        return SQLiteCursor(masterQuery, editTable, query)
    }
}
