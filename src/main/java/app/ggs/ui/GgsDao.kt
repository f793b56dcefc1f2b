/*
 * Gives blocking access to the ggs table. insert and delete both pass a TransactionAction to
 * performBlocking as writable, in-transaction work: mode 1 inserts and mode 0 deletes. getAll runs
 * read-only and casts its untyped result to List<GGSStorage> without a check.
 */
package app.ggs.ui

import androidx.room.RoomDatabase as BaseDatabase
import androidx.room.util.performBlocking
import app.geodata.GGSStorage
import app.database.Converters
import app.ggs.ui.MultiInsertAdapter as TableInsertAdapter
import app.ui.callbacks.UiCallback

class GgsDao(__db: BaseDatabase) {
    val converters: Converters = Converters(12)
    val database: BaseDatabase = __db
    val helper: TableInsertAdapter = TableInsertAdapter(this, 2)
    val deleteAdapter: GgsDeleteAdapter = GgsDeleteAdapter()

    fun insert(entity: GGSStorage) {
        performBlocking(database, false, true, TransactionAction(this, entity, 1))
    }

    fun delete(entity: GGSStorage) {
        performBlocking(database, false, true, TransactionAction(this, entity, 0))
    }

    @Suppress("UNCHECKED_CAST")
    fun getAll(): List<GGSStorage> = performBlocking(database, true, false, UiCallback(this, 3)) as List<GGSStorage>
}
