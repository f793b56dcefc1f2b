package app.ggs.ui

import androidx.room.RoomDatabase as BaseDatabase

/**
 * Holds the database and the insert-or-replace adapter for the news table.
 */
class NewsDao(__db: BaseDatabase) {
    val database: BaseDatabase = __db
    val insertAdapter: NewsInsertAdapter = NewsInsertAdapter()
}
