/*
 * Writes one NewsDataStorage row into news, binding its five values in the statement's column
 * order; an entity of any other type fails the cast in bind.
 */
package app.ggs.ui

import app.geodata.NewsDataStorage
import androidx.room.EntityInsertAdapter as EntityAdapter
import androidx.sqlite.SQLiteStatement as DbStatement

class NewsInsertAdapter : EntityAdapter<Any?>() {
    /**
     * nullif turns id 0 into NULL, so SQLite assigns a fresh id; any other id, for example 5,
     * replaces the row that already has id 5.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `news` (`id`,`dateNews`,`featuredMediaNews`,`title_renderedTitle`,`content_renderedContent`) VALUES (nullif(?, 0),?,?,?,?)"

    override fun bind(stmt: DbStatement, entity: Any?) {
        val newsDataStorage = entity as NewsDataStorage
        stmt.bindLong(1, newsDataStorage.id.toLong())
        stmt.bindText(2, newsDataStorage.dateNews)
        stmt.bindLong(3, newsDataStorage.featuredMediaNews.toLong())
        stmt.bindText(4, newsDataStorage.titleNews.renderedTitle)
        stmt.bindText(5, newsDataStorage.contentNews.renderedContent)
    }
}
