package app.ggs.ui

import app.database.TypedHolder
import persistence.BaseDatabase

/**
 * Holds the database for queries and an insert adapter built with mode 1.
 */
class DealersDao(__db: BaseDatabase) {
    val converters: TypedHolder = TypedHolder(12)
    val database: BaseDatabase = __db
    val helper: TableInsertAdapter = TableInsertAdapter(this, 1)
}
