/*
 * Holds the database handle that DealersRepository passes to performSuspending, plus a converter
 * and an insert helper built from this DAO.
 */
package app.ggs.ui

import androidx.room.RoomDatabase as BaseDatabase
import app.database.Converters
import app.ggs.ui.MultiInsertAdapter as TableInsertAdapter

class DealersDao(__db: BaseDatabase) {
    val converters: Converters = Converters(12)
    val database: BaseDatabase = __db
    val helper: TableInsertAdapter = TableInsertAdapter(this, 1)
}
