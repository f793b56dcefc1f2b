package app.ggs.ui

import androidx.room.RoomDatabase as BaseDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import app.geodata.ContentNewsData
import app.geodata.NewsDataStorage
import app.geodata.TitleData

/**
 * Holds the database and the insert-or-replace adapter for the news table.
 */
class NewsDao(__db: BaseDatabase) {
    val database: BaseDatabase = __db
    val insertAdapter: NewsInsertAdapter = NewsInsertAdapter()

    fun getAll(): List<NewsDataStorage> = performBlocking(database, true, false) { connection ->
        val statement = connection.prepare("SELECT * FROM news")
        try {
            val id = getColumnIndexOrThrow(statement, "id")
            val date = getColumnIndexOrThrow(statement, "dateNews")
            val media = getColumnIndexOrThrow(statement, "featuredMediaNews")
            val title = getColumnIndexOrThrow(statement, "title_renderedTitle")
            val content = getColumnIndexOrThrow(statement, "content_renderedContent")
            val result = ArrayList<NewsDataStorage>()
            while (statement.step()) {
                result.add(
                    NewsDataStorage(
                        statement.getLong(id).toInt(),
                        statement.getText(date),
                        TitleData(statement.getText(title)),
                        ContentNewsData(statement.getText(content)),
                        statement.getLong(media).toInt()
                    )
                )
            }
            result
        } finally {
            statement.close()
        }
    }

    /**
     * Empties the news table, then stores the given news, as one transaction: a reader (the news
     * sheet, while the map refreshes the news) sees the old list or the new one, never a part.
     */
    fun replaceAll(list: List<NewsDataStorage>) {
        database.runInTransaction { DispatchFunction(4, this, list).invoke(Unit) }
    }
}
