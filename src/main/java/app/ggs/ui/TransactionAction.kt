/*
 * Runs one GGSStorage write on a connection for GgsDao: mode 0 deletes through deleteAdapter, and
 * any other mode inserts through helper.
 */
package app.ggs.ui

import app.geodata.GGSStorage
import androidx.sqlite.SQLiteConnection as DbConnection

class TransactionAction(
    val dao: GgsDao,
    val entity: GGSStorage,
    val mode: Int,
) : Function1<DbConnection, Unit> {
    override fun invoke(connection: DbConnection) {
        when (mode) {
            0 -> dao.deleteAdapter.handle(connection, entity)
            else -> dao.helper.insert(connection, this@TransactionAction.entity)
        }
    }
}
