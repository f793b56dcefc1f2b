/*
 * Deletes one ggs row matched by id; bind casts the entity to GGSStorage, so an entity of any
 * other type fails the cast.
 */
package app.ggs.ui

import app.geodata.GGSStorage
import androidx.room.EntityDeleteOrUpdateAdapter as EntityAdapter
import androidx.sqlite.SQLiteStatement as DbStatement

class GgsDeleteAdapter : EntityAdapter<Any?>() {
    override fun createQuery(): String = "DELETE FROM `ggs` WHERE `id` = ?"

    override fun bind(stmt: DbStatement, entity: Any?) {
        val ggsStorage = entity as GGSStorage
        stmt.bindLong(1, ggsStorage.id.toLong())
    }
}
