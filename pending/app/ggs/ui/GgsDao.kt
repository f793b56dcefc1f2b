package app.ggs.ui

import app.database.TypedHolder
import persistence.BaseDatabase

/**
 * Bundles the database with an insert adapter built with mode 2 and a delete adapter for the ggs
 * table.
 */
class GgsDao(__db: BaseDatabase) {
    val converters: TypedHolder = TypedHolder(12)
    val database: BaseDatabase = __db
    val helper: TableInsertAdapter = TableInsertAdapter(this, 2)
    val deleteAdapter: GgsDeleteAdapter = GgsDeleteAdapter()
}
