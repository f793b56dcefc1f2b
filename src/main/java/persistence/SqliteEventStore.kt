package persistence

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason as DropReason
import com.google.android.datatransport.runtime.time.Clock
import display.MappingFunction
import loaders.CursorCallback

/** The data-transport library's SQLite event store, as the copied store callbacks use it. */
interface SqliteEventStore {
    val clock: Clock
    val config: EventStoreConfig

    fun getDatabase(): SQLiteDatabase

    fun recordDropped(count: Int, reason: DropReason, transportName: String?)

    fun loadContexts(mapping: MappingFunction): Iterable<TransportContext>

    companion object {
        /** Closes the cursor; nothing is read from it here. */
        @JvmStatic
        fun readCursor(cursor: Cursor, callback: CursorCallback): Any? {
            cursor.close()
            return null
        }
    }
}
